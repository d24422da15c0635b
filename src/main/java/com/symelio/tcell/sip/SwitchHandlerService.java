/*
 * Fetches an auth token and then the switch configuration, and starts SIP with the result. It is a
 * singleton whose two requests share SipHandler's loading flags so duplicate requests are skipped.
 * startSwitchHandler may begin with loadAuthToken. A token arriving in onSuccess is stored and
 * chains into loadVimoSwitchInfo, whose ComponentInfo is saved to ContactPreferences and passed to
 * startSipWithConfiguration. Both requests report through the same onSuccess and onFailure, told
 * apart by request id. Failures retry after 4 seconds on a new thread unless the error code is
 * -5001 or a load is already running.
 */
package com.symelio.tcell.sip;

import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactPreferences;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.ComponentInfo;
import com.brivovik.network.model.RequestParam;
import com.brivovik.sipmno.SipVariables;

public class SwitchHandlerService implements ConnectionListener, SipVariables, AppVariable {

    private static SwitchHandlerService instanceSwitchHandler = new SwitchHandlerService();

    /**
     * The flag is set before sending so startSwitchHandler and the retry threads skip a second
     * token request. The "authorization" tag is the component destroyed in onSuccess.
     */
    private void loadAuthToken() {
        Logger.method(this, "loadAuthToken");
        SipHandler.getSipHandler().setLoadingAuthToken(true);
        MnoNetwork.send(MyRequestParam.myParam(),
                RequestID.ServiceAuthToken, 20 * 1000, "authorization", this);
    }

    private void loadVimoSwitchInfo() {
        Logger.method(this, "loadVimoSwitchInfo");
        SipHandler.getSipHandler().setLoadingVimoSwitch(true);
        RequestParam requestParam = MyRequestParam.myParam();
        requestParam.addParam("sip", true);
        MnoNetwork.send(requestParam, RequestID.ServiceVimoSwitch,
                20 * 1000, "vimoswitch", this);
    }

    public static SwitchHandlerService switchHandler() {
        return instanceSwitchHandler;
    }

    /**
     * Clears the auth-token flag for any failure, including switch failures. Ids other than the
     * auth-token id are treated as switch failures.
     */
    @Override
    public void onFailure(String errorMsg, int errorCode, int requestId) {
        Logger.method(this, "onFailure : request id : " + requestId);
        Logger.error(errorMsg);
        SipHandler.getSipHandler().setLoadingAuthToken(false);
        if (requestId != RequestID.ServiceAuthToken.myReqId()) {
            SipHandler.getSipHandler().setLoadingVimoSwitch(false);
            if (errorCode == -5001) {
                Logger.message("EC_NETWORK_DOWN :: Not going to reschedule Service VimoSwitch");
                return;
            }
            // Retry example: a switch failure with code -1 waits 4 seconds, then resends only if
            // no switch load started in between.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(4 * 1000);
                        if (!SipHandler.getSipHandler().isLoadingVimoSwitch()) {
                            loadVimoSwitchInfo();
                        }
                    } catch (InterruptedException ie) {
                        Logger.error("VSipHandler :: onFailure :: " + ie.toString());
                    }
                }
            }.start();
            return;
        }

        if (errorCode == -5001) {
            Logger.message("EC_NETWORK_DOWN :: Not going to reschedule Service AuthToken");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(4 * 1000);
                    if (!SipHandler.getSipHandler().isLoadingAuthToken()) {
                        loadAuthToken();
                    }
                } catch (InterruptedException ie) {
                    Logger.error("VSipHandler :: onFailure :: " + ie.toString());
                }
            }
        }.start();
    }

    /**
     * The auth-token flag is cleared on every success. An invalid token response is retried at
     * once, with no delay.
     */
    @Override
    public void onSuccess(Object body, int requestId) {
        Logger.method(this, "onSuccess");
        SipHandler.getSipHandler().setLoadingAuthToken(false);
        if (requestId == RequestID.ServiceAuthToken.myReqId()) {
            Logger.message("Received auth token info");
            Object respObj = MnoNetwork.network().processServerResponse(body,
                    this, requestId);
            if (respObj != null) {
                NetworkManager.getManager().destroySocketComponent(
                        "authorization");
                AppDataManager.getManager().setToken((String) respObj);
                PreferenceManager.getManager().addPreference("token",
                        AppDataManager.getManager().getToken());
                loadVimoSwitchInfo();
            } else {
                Logger.error("SipHandler :: onsuccess :: received invalid response");
                loadAuthToken();
            }
            return;
        }

        Logger.message("Trying to refresh SIP stack");
        // A null body goes through onFailure with code -1, so it gets the same delayed retry as a
        // network failure.
        ComponentInfo componentInfo = (ComponentInfo) body;
        if (componentInfo == null) {
            onFailure("Received null Component Info", -1,
                    requestId);
            return;
        }

        ContactPreferences preference = ContactPreferences.getPreference();
        preference.addPreference("vimoSwitchPassword",
                componentInfo.getTokenTimeStamp());
        preference.addPreference("vimoSwitchDomain",
                componentInfo.getDomain());
        preference.addPreference("vimoSwitchIp",
                componentInfo.getComponentIp());

        // A TLS port of 0 means no TLS, so the SIP port is saved with TLS off. For example, a TLS
        // port of 5061 saves 5061 with TLS on.
        if (componentInfo.getTlsPort() == 0) {
            //save sip port details
            preference.addPreference("vimoSwitchPort",
                    componentInfo.getSipPort());
            preference.addPreference("vimoSwitchTlsEnabled",
                    false);
        } else {
            //save tls port details
            preference.addPreference("vimoSwitchPort",
                    componentInfo.getTlsPort());
            preference.addPreference("vimoSwitchTlsEnabled",
                    true);
        }
        SipHandler.getSipHandler().startSipWithConfiguration(componentInfo);
        // The switch flag is cleared only after SIP has been started with the new configuration.
        SipHandler.getSipHandler().setLoadingVimoSwitch(false);
    }

    /**
     * With a reload requested and nothing loading, the token request sets its flag, so the second
     * check skips the switch request; that request then comes from the token's onSuccess. Without
     * a reload and with both flags clear, the switch info is requested directly.
     */
    public void startSwitchHandler(boolean isReloadingAuthToken) {
        Logger.message("Loading token status :: " +
                SipHandler.getSipHandler().isLoadingAuthToken());
        if (isReloadingAuthToken && !SipHandler.getSipHandler().isLoadingAuthToken()) {
            loadAuthToken();
        }
        Logger.message("Loading switch status :: " +
                SipHandler.getSipHandler().isLoadingVimoSwitch());
        if (!SipHandler.getSipHandler().isLoadingAuthToken()
                && !SipHandler.getSipHandler().isLoadingVimoSwitch()) {
            loadVimoSwitchInfo();
        }
    }
}
