/*
 * Controls SIP startup and outgoing calls. The singleton, built eagerly, registers a receiver for
 * SIP status broadcasts. startSipWithConfiguration checks user ID, microphone permission, current
 * SIP status, auth token and stored switch details. From these it either re-enables the network on
 * an existing core, asks SwitchHandlerService to load a token or switch info, or fills SipAuthInfo
 * and starts the SIP library. makeCall runs similar checks and shows a popup instead of calling
 * when one fails. The loading flags are set from outside and keep makeCall from starting SIP
 * during a token or switch load.
 */
package com.symelio.tcell.sip;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.popup.PopupControl;
import com.brivovik.contacts.manager.ContactPreferences;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.manager.AppController;
import com.brivovik.network.manager.DataManager;
import com.brivovik.network.model.ComponentInfo;
import com.brivovik.sipmno.SipConfiguration;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.SipVariables;
import com.brivovik.sipmno.VCall;
import com.brivovik.sipmno.model.SipAuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SipHandler implements SipVariables {

    /**
     * Built when the class loads, so the constructor's receiver is registered the first time the
     * class is used.
     */
    private static SipHandler sipInstance = new SipHandler();

    /**
     * Changed only through the setters; makeCall reads them so it does not start SIP while a token
     * or switch load is running.
     */
    private boolean loadingVimoSwitch = false, loadingAuthToken = false;

    /**
     * Replaced each time SIP is started; removeBroadcast unregisters the current one first, so
     * only one stays registered.
     */
    private SipHandlerReceiver sipHandlerReceiver;

    private SipHandler() {
        Logger.method(this, "Sip handler constructor");
        sipHandlerReceiver = new SipHandlerReceiver();
        ViMoNetApplication.getApplication().registerReceiver(sipHandlerReceiver, new IntentFilter("com.brivovik.mno.sipStatusUpdate"));
    }

    public static SipHandler getSipHandler() {
        return sipInstance;
    }

    public static boolean hasMicrophoneAccess() {
        // Before Android 6.0 permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean notGranted = ContextCompat.checkSelfPermission(ViMoNetApplication.getApplication(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
        return !notGranted;
    }

    /**
     * Writes to the shared SipConfiguration instance that startSipWithConfiguration later adds the
     * country code and auth info to.
     */
    public void doSipConfiguration() {
        //setting default values for sip configuration
        SipConfiguration configuration = SipConfiguration.getInstance();
        configuration.setDebugMode(false);
        configuration.setVideoCall(true);
        configuration.setAppName("tcell");
        configuration.setChannelName("tcell");
        configuration.setLogoResourceId(R.drawable.logo);
        configuration.setRingtone(R.raw.ringtone);
        configuration.setRingback(R.raw.ringback);
        configuration.setLinphonerc_default(R.raw.linphonerc_default);
        configuration.setLinphonerc_factory(R.raw.linphonerc_factory);
        configuration.setLpconfig(R.raw.lpconfig);
        configuration.setRootca(R.raw.rootca);
        configuration.setVcard_grammar(R.raw.vcard_grammar);
    }

    public boolean isLoadingAuthToken() {
        return loadingAuthToken;
    }

    public boolean isLoadingVimoSwitch() {
        return loadingVimoSwitch;
    }

    /**
     * Returns SipManager's VCall when every check passes; otherwise it shows one popup and returns
     * null. Checks run in order: microphone, no network, status 0, status 1, an active call, then
     * a missing Linphone core, and the first match picks the message. Example: status 0, network
     * up and loadingVimoSwitch true gives no SIP start and a popup with c_loading, the initial
     * value.
     */
    public VCall makeCall(String number, boolean video, boolean isAppCall, Activity activity) {
        int messageID = R.string.c_loading;
        if (!SipManager.hasMicrophoneAccess()) {
            Logger.error("SipHandler :: makeCall :: Microphone access is disabled by user");
            messageID = R.string.c_microphone_access_is_disabled_by_user;
        } else if (AppDataManager.getManager().getConnectedNetwork().equals("No network connection")) {
            messageID = R.string.c_internet_connection_issue;
        } else if (SipManager.getManager().getCurrentStatus() == 0) {
            if (!NetworkManager.getManager().isNetworkAvailable()) {
                Logger.error("SipHandler :: makeCall :: Please check your internet connection");
                messageID = R.string.c_internet_connection_issue;
            } else if (isLoadingAuthToken()) {
                Logger.message("SipHandler :: makeCall :: Trying to load auth token");
            } else if (isLoadingVimoSwitch()) {
                Logger.message("SipHandler :: makeCall :: Trying to load vimoswitch component");
            } else {
                // This branch starts SIP from status 0 but does not place the call, so the call
                // has to be requested again after registration.
                startSipWithConfiguration(null);
                Logger.message("SipHandler :: makeCall :: Trying to start sip service");
                messageID = R.string.c_please_wait;
            }
        } else if (SipManager.getManager().getCurrentStatus() == 1) {
            Logger.error("SipHandler :: makeCall :: Sip registration is in progress");
            messageID = R.string.c_please_wait;
        } else if (SipManager.getManager().anyActiveCall()) {
            Logger.error("SipHandler :: makeCall :: User can not make two calls at a time");
            messageID = R.string.c_unable_to_make_two_calls;
        } else if (SipManager.getLinphoneCore() == null) {
            Logger.error("Starting sip service");
            messageID = R.string.c_please_wait;
            startSipWithConfiguration(null);
        } else {
            // -1 marks that all checks passed and the call can be placed.
            messageID = -1;
        }
        if (messageID == -1) {
            Map<String, String> extras = new HashMap<>();
            extras.put("X-Carrier", AppController.getCarrierName());
            extras.put("X-Network", AppController.getConnectedNetwork());
            extras.put("X-language", DataManager.getSystemLanguage());
            // Concatenating with an empty string turns the build number into text for the header
            // map.
            extras.put("X-appBuildNumber", DataManager.getBuildNumber() + "");
            extras.put("X-deviceType", "Android");
            return SipManager.getManager().makeCall(number, isAppCall, video, extras);
        } else {
            // activity must not be null here, because its getString builds the message.
            PopupControl.getInstance().displayMessage(activity, 0, activity.getString(messageID), null, null, null);
        }
        return null;
    }

    public void removeBroadcast() {
        Logger.method(this, "removeBroadcast");
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here, so a repeated call only logs an error.
            ViMoNetApplication.getApplication().unregisterReceiver(sipHandlerReceiver);
        } catch (Exception e) {
            Logger.error("SipHandler receiver :: error :: " + e.getMessage());
        }
    }

    public void setLoadingAuthToken(boolean loadingAuthToken) {
        this.loadingAuthToken = loadingAuthToken;
    }

    public void setLoadingVimoSwitch(boolean loadingVimoSwitch) {
        this.loadingVimoSwitch = loadingVimoSwitch;
    }

    /**
     * A null component means the caller supplies no switch details, so stored switch preferences
     * decide whether SIP can start.
     */
    public void startSipWithConfiguration(ComponentInfo component) {
        Logger.method(this, "startSipWithConfiguration :: " + component);
        // The country code is set on every call, before any early exit.
        SipConfiguration.getInstance().setIsoCountryCode(AppDataManager.getManager().getIsoCountryCode());
        if (PreferenceManager.getManager().getString("userId") == null) {
            Logger.error("SipHandler :: User Id not found. Can not do sip registration");
        } else if (!hasMicrophoneAccess()) {
            Logger.error("SipHandler :: Can not do sip registration. Because the app doesn't have microphone access");
        } else {
            // With an existing core, status 3 (logged as failed registration) only marks the core
            // reachable and returns, but only if the network is available and airplane mode is
            // off; otherwise it goes on to a full restart. Any status other than 0 or 3 returns
            // with nothing done.
            if (SipManager.getLinphoneCore() != null) {
                if (SipManager.getManager().getCurrentStatus() == 3) {
                    Logger.message("SipHandler :: start sip config :: Sip registration was failed. Need to try to enable network");
                    if (NetworkManager.getManager().isNetworkAvailable() && !NetworkManager.getManager()
                            .isAirplaneModeOn(ViMoNetApplication.getApplication().getApplicationContext())) {
                        Logger.message("SipHandler :: start sip config :: Sip was not destroyed. Trying to enable network");
                        SipManager.getLinphoneCore().setNetworkReachable(true);
                        return;
                    }
                } else if (SipManager.getManager().getCurrentStatus() != 0) {
                    Logger.message("SipHandler :: start sip config :: Sip registration is in progress or succeess :: " + SipManager.getManager().getCurrentStatus());
                    return;
                }
            }
            String authToken = AppDataManager.getManager().getToken();
            if (authToken == null) {
                try {
                    Logger.error("SipHandler :: startSipWithConfiguration :: Auth token is not available. Going to load...");
                    // Called with true when the token is missing, and with false further down when
                    // switch info is missing.
                    SwitchHandlerService.switchHandler().startSwitchHandler(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Existing auth info is reused and changed in place, so earlier switch details
                // remain unless a component replaces them.
                SipAuthInfo authInfo = SipConfiguration.getInstance().getSipAuthInfo();
                if (authInfo == null) {
                    authInfo = new SipAuthInfo();
                }
                // Switch details count as available if a component is given or any of three stored
                // preferences exists; those stored values are not copied into authInfo here.
                boolean hasIpAvailable = component != null ||
                        ContactPreferences.getPreference().getString("vimoSwitchTempIp") != null ||
                        ContactPreferences.getPreference().getString("vimoSwitchPassword") != null ||
                        ContactPreferences.getPreference().getString("vimoSwitchIoErrorPass") != null;
                if (component != null) {
                    // The component's token timestamp is used as the SIP password.
                    authInfo.setPassword(component.getTokenTimeStamp());
                    authInfo.setSwitchDomain(component.getDomain());
                    authInfo.setSwitchIp(component.getComponentIp());
                    authInfo.setSwitchPort(component.getSipPort());
                }
                if (!hasIpAvailable) {
                    Logger.error("SipHandler :: startSipWithConfiguration :: Switch info is not available. Going to load...");
                    SwitchHandlerService.switchHandler().startSwitchHandler(false);
                } else {
                    authInfo.setUsername(PreferenceManager.getManager().getString("userId"));
                    authInfo.setAgent("Mno");
                    authInfo.setTls(false);
                    authInfo.setxHeaderMandatory(true);
                    authInfo.addXheader("X-VAuth-Token", authToken);
                    authInfo.addXheader("X-DeviceId", DataManager.getDeviceId());
                    SipConfiguration.getInstance().setSipAuthInfo(authInfo);
                    // The receiver is registered again before the library starts, so status
                    // broadcasts from this start reach a registered receiver.
                    removeBroadcast();
                    sipHandlerReceiver = new SipHandlerReceiver();
                    ViMoNetApplication.getApplication().registerReceiver(sipHandlerReceiver, new IntentFilter("com.brivovik.mno.sipStatusUpdate"));
                    SipManager.getManager().initSipLibrary();
                }
            }
        }
    }

    /**
     * Maps call-type codes to history icons. Codes 6 and 8 share the video-call icon, and any
     * unlisted code such as 2 gets ch_call. Because of the default branch, the initial value is
     * always overwritten.
     */
    public int getCallType(int type) {
        int imageID = R.drawable.ch_missed_call;
        switch (type) {
            case 1:
            case 3:
                imageID = R.drawable.ch_app_call;
                break;
            case 6:
                imageID = R.drawable.ch_app_video_call;
                break;
            case 8:
                imageID = R.drawable.ch_app_video_call;
                break;
            case 4:
            case 5:
                imageID = R.drawable.ch_missed_call;
                break;
            case 10:
                imageID = R.drawable.ch_missed_video_call;
                break;
            default:
                imageID = R.drawable.ch_call;
                break;
        }
        return imageID;
    }

    /**
     * Maps call-type codes to history texts. There is no default, so unlisted codes such as 1 or 7
     * keep outgoing_call. Code 3 gets the app-call icon in getCallType but the incoming-call text
     * here.
     */
    public int getCallTypeMessage(int type) {
        int messageID = R.string.outgoing_call;
        switch (type) {
            case 2:
            case 3:
                messageID = R.string.incoming_call;
                break;
            case 8:
                messageID = R.string.incoming_video_call;
                break;
            case 4:
            case 5:
                messageID = R.string.missed_call;
                break;
            case 10:
                messageID = R.string.missed_video_call;
                break;
            case 6:
                messageID = R.string.outgoing_video_call;
                break;
        }
        return messageID;
    }
}
