/*
 * Turns an incoming-call payload into a status report sent over a socket to the call manager named
 * in that payload. processPayload makes the singleton the SIP listener and validates the payload.
 * A valid payload waits in incomingCallPayload until SIP can be used: it is sent at once when the
 * status is already 2, or later from sipRegistrationState. connectCallManager opens one SocketIO
 * per call ID and keeps it in stackForSocket. onConnected sends the SIP status, then onSuccess or
 * onFailure closes the socket. Without microphone permission the user is notified and the socket
 * is opened right away.
 */
package com.symelio.tcell.sip;

import com.symelio.tcell.R;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.notification.AppNotificationManger;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactPreferences;
import com.brivovik.network.SocketIO;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.SocketListener;
import com.brivovik.network.manager.AppController;
import com.brivovik.network.model.RequestInfo;
import com.brivovik.network.model.RequestParam;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.SipManagerListener;
import com.brivovik.sipmno.SipVariables;

import java.util.HashMap;
import java.util.Map;

public class IncomingCallManager extends SocketListener implements AppVariable,
        SipVariables, SipManagerListener {

    /**
     * Created eagerly and passed as listener to SipManager and to every SocketIO, so all callbacks
     * share one pending payload and one socket map.
     */
    private static IncomingCallManager callManager = new IncomingCallManager();
    /**
     * Holds at most one pending payload, set only after port, domain and call ID pass
     * isInvalidString, and cleared once a socket is opened.
     */
    private Map<String, String> incomingCallPayload;
    /**
     * Open sockets keyed by call ID; entries are removed only in onDisconnected.
     */
    private Map<String, SocketIO> stackForSocket = new HashMap<>();

    private void connectCallManager() {
        Logger.method(this, "connectCallManager :: " + incomingCallPayload);
        if (incomingCallPayload != null) {
            // Validation rejects only null or blank values, so a non-numeric port makes
            // Integer.parseInt throw NumberFormatException; the call ID is both the socket's
            // component name and the map key.
            SocketIO socketIO = new SocketIO(incomingCallPayload.get("callManagerDomain"),  Integer.parseInt(incomingCallPayload.get("callManagerPort")),
                    incomingCallPayload.get("callId"), true, callManager);
            stackForSocket.put(incomingCallPayload.get("callId"), socketIO);
            socketIO.connect();
            // Clearing here means the payload is used only once, so a later sipRegistrationState
            // callback does not open a second socket for the same call.
            incomingCallPayload = null;
        }
    }

    private IncomingCallManager() {
    }

    private boolean isInvalidString(String param) {
        // Example: null, "" and "   " are invalid, while "x" is valid because only blankness is
        // checked.
        return param == null || param.trim().length() == 0;
    }

    private void processIncomingCall(Map<String, String> payload) {
        Logger.method(this, "processIncomingCall");
        // Any earlier pending payload is dropped first, so a null or invalid payload leaves
        // nothing pending.
        incomingCallPayload = null;
        if (SipHandler.hasMicrophoneAccess()) {
            if (payload == null) {
                Logger.error("Incoming Call Manager :: Received null payload to process incoming call request");
            } else if (isInvalidString(payload.get("callManagerPort")) || isInvalidString(payload.get("callManagerDomain")) ||
                    isInvalidString(payload.get("callId"))) {
                Logger.error("Incoming Call Manager :: Received invalid payload to process incoming call request");
            } else {
                incomingCallPayload = payload;
                Logger.message("Incoming Call Manager :: Added valid payload to process incoming call request");
                // The call manager is contacted here only if SIP already reports status 2;
                // otherwise sipRegistrationState does it later.
                startSipIfNotRunning();
            }
        } else {
            Logger.error("Incoming Call Manager :: App doesn't have microphone access");
            // Same validity test as above, inverted; with an invalid payload incomingCallPayload
            // stays null and connectCallManager below does nothing.
            if (payload != null && !isInvalidString(payload.get("callManagerPort")) && !isInvalidString(payload.get("callManagerDomain")) &&
                    !isInvalidString(payload.get("callId"))) {
                incomingCallPayload = payload;
            }
            AppNotificationManger.getInstance().sendGeneralNotification(
                    ViMoNetApplication.getApplication().getString(R.string.alert),
                    ViMoNetApplication.getApplication().getString(R.string.c_microphone_access_is_disabled_by_user), null);
            // Opens the socket without waiting for SIP, so onConnected reports isConnected 0
            // unless status is already 2 with a registered domain.
            connectCallManager();
        }
    }

    public static void processPayload(Map<String, String> payload) {
        // The listener is set before processing so that registration changes caused by
        // startSipIfNotRunning reach sipRegistrationState.
        SipManager.getManager().setSipListener(callManager);
        callManager.processIncomingCall(payload);
    }

    private void startSipIfNotRunning() {
        Logger.method(this, "startSipIfNotRunning");
        Logger.message("Incoming Call Manager :: Current SIP status :: " + SipManager.getManager().getCurrentStatus());
        // Status 2 is logged as success and 1 as in progress; for 1 nothing is started, and the
        // pending payload is picked up when sipRegistrationState fires.
        if (SipManager.getManager().getCurrentStatus() == 2) {
            Logger.message("Incoming Call Manager :: Current sip status is success");
            connectCallManager();
        } else if (SipManager.getManager().getCurrentStatus() == 1) {
            Logger.message("Incoming Call Manager :: Current sip status is progress");
        } else {
            Logger.error("Incoming Call Manager :: SIP service is not running. Going to start now...");
            SipHandler.getSipHandler().startSipWithConfiguration(null);
        }
    }

    @Override
    public void onConnected(String component) {
        Logger.method(this, "onConnected :: comp name :: " + component);
        // Callbacks whose component is not a call ID key from connectCallManager are ignored.
        SocketIO socketIO = stackForSocket.get(component);
        if (socketIO != null) {
            RequestParam param = MyRequestParam.myParam();
            param.addParam("callId", component);
            String domain = SipManager.getManager().getRegisteredDomain();
            Logger.data("Incoming Call Manager :: Registered domain :: " + domain);
            // isConnected is 1 only when status is 2 and the registered domain is non-blank.
            if (SipManager.getManager().getCurrentStatus() == 2 && domain != null && domain.trim().length() > 0) {
                Logger.message("Incoming Call Manager :: SIP registered with " + domain);
                param.addParam("isConnected", 1);
                ContactPreferences preferences = ContactPreferences.getPreference();
                // Order for picking the switch IP: the temp IP first, then the IO-error IP when
                // the IO-error domain is set, then the stored switch IP; with none set, the
                // registered domain is sent as vimoSwitchIp and no domain param is added.
                if (preferences.getString("vimoSwitchTempIp") != null) {
                    param.addParam("domain", domain);
                    param.addParam("vimoSwitchIp", preferences.getString("vimoSwitchTempIp"));
                } else if (preferences.getString("vimoSwitchIoErrorDomain") != null) {
                    param.addParam("domain", domain);
                    param.addParam("vimoSwitchIp", preferences.getString("vimoSwitchIoErrorIp"));
                } else if (preferences.getString("vimoSwitchDomain") != null) {
                    param.addParam("domain", domain);
                    param.addParam("vimoSwitchIp", preferences.getString("vimoSwitchIp"));
                } else {
                    param.addParam("vimoSwitchIp", domain);
                }
            } else {
                param.addParam("isConnected", 0);
            }
            param.addParam("reachable", AppController.getConnectedNetwork());
            socketIO.send(new RequestInfo(component, RequestID.ServiceUpdateSipStatus.myRpc(), RequestID.ServiceUpdateSipStatus.myReqId(), 20000, param, null));
        }
    }

    @Override
    public void onDisconnected(String component) {
        Logger.method(this, "onDisconnected");
        SocketIO socket = stackForSocket.get(component);
        if (socket != null) {
            socket.clearConnection();
        }
        // Runs even when no socket was found, which leaves the map unchanged.
        stackForSocket.remove(component);
    }

    @Override
    public void onFailure(String component, String error, int requestID, int errorCode) {
        //Failed to complete the request
        Logger.method(this, "onFailure");
        SocketIO socketIO = stackForSocket.get(component);
        if (socketIO != null) {
            // Either way the socket is finished: a connected one is disconnected, and otherwise
            // onDisconnected clears it and removes the map entry.
            if (socketIO.isConnected()) {
                socketIO.disconnect();
            } else {
                onDisconnected(component);
            }
        } else {
            onDisconnected(component);
        }
    }

    @Override
    public void onSuccess(String component, Object response, int requestID) {
        Logger.method(this, "onSuccess");
        SocketIO socketIO = stackForSocket.get(component);
        // Handled exactly like onFailure; the response is not read.
        if (socketIO != null) {
            if (socketIO.isConnected()) {
                socketIO.disconnect();
            } else {
                onDisconnected(component);
            }
        } else {
            onDisconnected(component);
        }
    }

    @Override
    public void sipRegistrationState(int currentState, String sMessage) {
        Logger.method(this, "currentstate :" + currentState + " : smessage :" + sMessage);
        // Acts only while a payload is pending; states 2 and 3 both open the socket, and
        // onConnected then reports whatever status SIP has.
        if (incomingCallPayload != null && incomingCallPayload.size() > 0) {
            if (currentState == 2 || currentState == 3) {
                connectCallManager();
            } else {
                Logger.error("Incoming Call Manager :: sipRegistrationState :: currentState :: " + currentState);
            }
        }
    }
}
