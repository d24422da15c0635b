/*
 * Keeps the SMS state of one conversation in a single shared instance. setAvailableMessages loads
 * a number's messages from the database and collects the ids still awaiting a final status,
 * checkStatus asks the server about those ids, and sendSms sends a new message. Both requests
 * answer through onSuccess or onFailure, which dismiss the loader and report to the listener
 * stored by the last call. setAvailableMessages must run before checkStatus and before a send
 * reply arrives, because those paths use ids and availableMessages.
 */
package com.symelio.tcell.manager;

import android.app.Activity;

import com.symelio.tcell.db.DatabaseManager;
import com.symelio.tcell.listeners.SmsStatusListener;
import com.symelio.tcell.model.sms.SmsMessage;
import com.symelio.tcell.model.sms.SmsStatus;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

import org.json.JSONArray;

public class SmsDataManager implements ConnectionListener, AppVariable {

    private static final SmsDataManager ourInstance = new SmsDataManager();
    /**
     * Text and number of the last sendSms call, used to store the message once the server returns
     * its id.
     */
    private String message;
    private String phoneNumber;
    private SmsStatusListener smsStatusListener;
    private ArrayList<SmsMessage> availableMessages;
    private ArrayList<SmsStatus> smsStatuses;
    /**
     * SMS ids of loaded messages whose status is not 200; checkStatus sends them.
     */
    private ArrayList<Long> ids;

    private SmsDataManager() {

    }

    public static SmsDataManager getSmsDataManager() {
        return ourInstance;
    }

    public void checkStatus(final SmsStatusListener smsStatusListener) {
        this.smsStatusListener = smsStatusListener;
        JSONArray array = new JSONArray(this.ids);
        Logger.message("SMS :: Sending message.... id " + array);
        RequestParam requestParam = MyRequestParam.myParam();
        requestParam.addParam("ids", array);
        MnoNetwork.send(requestParam, RequestID.ServiceSmsStatus, this);
    }

    public ArrayList<SmsMessage> getAvailableMessages() {
        return availableMessages;
    }

    public ArrayList<SmsStatus> getSmsStatuses() {
        return smsStatuses;
    }

    @Override
    public void onFailure(String errorMessage, int errorCode, int requestID) {
        // Forwards to whichever listener the last sendSms or checkStatus stored.
        LoaderManager.dismiss();
        smsStatusListener.onFailure(errorMessage, errorCode, requestID);
    }

    @Override
    public void onSuccess(Object response, int requestID) {
        // The loader is dismissed for both request types; after checkStatus no loader was shown,
        // and dismiss then finds no dialog to hide.
        LoaderManager.dismiss();
        Logger.method(this, "onSuccess:");
        Object object = null;
        switch (requestID) {
            // Response to a sent SMS
            case 17:
                object = MnoNetwork.network().processServerResponse(response, this, requestID);
                // The processed result is the new SMS id; its string form is parsed as a long when
                // the message is stored.
                if (object != null && requestID == RequestID.ServiceSendSms.myReqId()) {

                    // The destination's iso code comes from the number with a + prefix. If it
                    // differs from the stored isoCountryCode, the rate for ZZ is used instead.
                    String isoCode = ContactsManager.getManager().getIsoCode("+" + phoneNumber);
                    if (!isoCode.equalsIgnoreCase(PreferenceManager.getManager().getString("isoCountryCode"))) {
                        isoCode = "ZZ";
                    }

                    float smsRatePerMin = DatabaseManager.dbHandler().getSmsRate(isoCode);

                    SmsMessage smsMessage = DatabaseManager.dbHandler().addMessage(phoneNumber, message, smsRatePerMin, Long.parseLong("" + object));
                    // Both branches end with the new message at index 0.
                    if (availableMessages.size() > 0) {
                        availableMessages.add(0, smsMessage);
                    } else {
                        availableMessages.add(smsMessage);
                    }
                    smsStatusListener.onSmsStatusResponse(requestID);

                    // The balance is reloaded after a successful send.
                    DeviceSyncManager.getInstance().loadBalance(null);
                }
                break;
            // Response to an SMS status check
            case 18:
                object = MnoNetwork.network().processServerResponse(response, this, requestID);
                if (object != null) {
                    Logger.data("object : " + object.toString());
                    // Each returned status is written to the database before the listener is told.
                    setSmsStatuses((ArrayList<SmsStatus>) object);

                    for (SmsStatus smsStatus : smsStatuses) {
                        Logger.data("sms id :: " + smsStatus.getId());
                        Logger.data("sms status :: " + smsStatus.getStatus());

                        DatabaseManager.dbHandler().updateMessages(smsStatus);
                    }
                    smsStatusListener.onSmsStatusResponse(requestID);
                }

                break;
            default:
                break;
        }
    }

    public void sendSms(Activity activity, String phoneNumber, String message, final SmsStatusListener smsStatusListener) {
        LoaderManager.showLoader(activity);

        this.smsStatusListener = smsStatusListener;

        this.message = message;
        this.phoneNumber = phoneNumber;

        RequestParam requestParam = MyRequestParam.myParam();
        requestParam.addParam("phoneNumber", phoneNumber);
        requestParam.addParam("message", message);

        MnoNetwork.send(requestParam, RequestID.ServiceSendSms, this);
    }

    public void setAvailableMessages(String phoneNumber) {
        ids = new ArrayList<>();
        availableMessages = new ArrayList<>(DatabaseManager.dbHandler().readAllMessages(phoneNumber));

        for (SmsMessage smsMessage : availableMessages) {

            // Status 200 is treated as final; every other message's id is queued for the next
            // status check.
            if (smsMessage.getStatus() != 200) {

                ids.add(Long.valueOf(smsMessage.getSmsId()));
            }
        }
    }

    public void setSmsStatuses(ArrayList<SmsStatus> smsStatuses) {
        this.smsStatuses = smsStatuses;
    }
}
