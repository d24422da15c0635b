/*
 * Turns SIP broadcasts into call-screen, notification and SIP-service actions. Registration
 * statuses are forwarded to the SIP listener and may restart SIP. A new incoming call either opens
 * OnGoingCallActivity directly or posts a full-screen call notification. End and error states
 * clear notifications and may stop the SIP service. When the notification path is taken, the
 * receiver becomes the session's listener, so onCall's end and error actions reach disconnectCall,
 * which logs a recent call and tears the session down. The static mLastClickTime is shared by
 * every instance and keeps the call screen from opening twice within 3 seconds.
 */
package com.symelio.tcell.sip;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.DeviceSyncManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.module.call.OnGoingCallActivity;
import com.symelio.tcell.notification.AppNotificationManger;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.contacts.model.RecentCalls;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.manager.AppController;
import com.brivovik.sipmno.SipLog;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.SipVariables;
import com.brivovik.sipmno.VCallListener;
import com.brivovik.sipmno.VCallSession;

/**
 * Receives SIP status broadcasts. The int extra "com.brivovik.mno.sipStatusUpdate" picks the branch: 0
 * is a registration update, 1 is a call state change and 2 ends the current session. It also acts
 * as the call listener while an incoming-call notification is shown.
 */
public class SipHandlerReceiver extends BroadcastReceiver implements SipVariables, VCallListener {

    /**
     * Holds the SystemClock.elapsedRealtime() value of the last call-screen launch from the
     * incoming-call branch; it is static so the 3000 ms debounce still works across receiver
     * instances.
     */
    private static long mLastClickTime = 0;

    /**
     * The same value is hard-coded as the "notification_id" extra in openOnGoingCallScreen, so the
     * two must be changed together.
     */
    public final int INCOMING_CALL_NOTIFICATION_ID = 12348;
    /**
     * Used as PendingIntent request codes; answerIntent and declineIntent differ only in extras,
     * which PendingIntent matching ignores, so distinct codes stop FLAG_UPDATE_CURRENT from
     * merging them into one.
     */
    public int ANSWER_ACTION = 88;
    public int DECLINE_ACTION = 89;

    /**
     * Records the session's current call as a recent call, then detaches from, terminates and
     * removes the session. failedMsg is only logged. The session's getCurrentCall() is read
     * several times and must be non-null.
     */
    private void disconnectCall(String failedMsg, VCallSession vCallSession) {
        Logger.method(this, "disconnectCall :: " + failedMsg);
        if (vCallSession != null) {
            PhoneNumber clicked = new PhoneNumber();
            // The remote number is stored without a plus sign; one is prepended only to get the
            // formatted display number.
            clicked.setE164(vCallSession.getCurrentCall().getRemoteNumber());
            clicked.setActualNumber(ContactsManager.getManager().
                    getFormattedNumber("+" + vCallSession.getCurrentCall().getRemoteNumber()));

            RecentCalls callsCallsInfo = new RecentCalls();
            callsCallsInfo.setE164(clicked.getE164());
            callsCallsInfo.setActualNumber(clicked.getActualNumber());
            callsCallsInfo.setPhoneNumber(clicked);
            callsCallsInfo.setTimestamp(vCallSession.getCurrentCall().getTimestamp());
            // Only incoming calls get a type here: answered gives 3 for an app call and 2
            // otherwise, unanswered (missed) gives 5 or 4. No type is set for an outgoing call.
            if (vCallSession.isIncomingCall()) {
                if (vCallSession.isCallAnswered()) {// call is answered..
                    callsCallsInfo.setCallType(vCallSession.getCurrentCall().isAppCall() ?
                            3 :
                            2);
                } else { // missed call
                    callsCallsInfo.setCallType(vCallSession.getCurrentCall().isAppCall() ?
                            5 :
                            4);
                }
            }
            // A duration is set only when a start time was recorded; for example, a start of 1000
            // and a current time of 61000 give a duration of 60000 in SipManager.getCurrentTime()
            // units.
            if (vCallSession.getCurrentCall().callStartAt() > 0) {//in call duration > 0
                callsCallsInfo.setDuration(SipManager.getCurrentTime() -
                        vCallSession.getCurrentCall().callStartAt());
            }
            // The entry is saved before teardown, while the session's call data is still being
            // read.
            ContactsManager.getManager().addRecentCall(callsCallsInfo);
            // The listener is cleared first so this receiver gets no more callbacks from the
            // session it is tearing down.
            vCallSession.setListener(null);
            vCallSession.terminateAllCalls();
            SipManager.getManager().removeCallSession(vCallSession);
            // Incoming calls always get a type from 2 to 5 above, so the balance reload can only
            // run for a call whose type was left unset here.
            if (callsCallsInfo.getCallType() == 0) {
                DeviceSyncManager.getInstance().loadBalance(null);
            }

            if(SipManager.isMissedCall(callsCallsInfo.getCallType())){
                Logger.message("Incoming Call Screen :: sending missed call notification");
                AppNotificationManger.getInstance().sendMissedCallNotification();
            }
        }
    }

    /**
     * Builds the full-screen intent for the incoming-call notification. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
     */
    private PendingIntent openOnGoingCallScreen(Context context) {
        Intent intent = new Intent(context, OnGoingCallActivity.class);
        intent.setAction(OnGoingCallActivity.class.getName());
        intent.putExtra("notification_id", 12348);

        Intent fullScreenIntent = intent;
        return PendingIntent.getActivity(context, 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Chooses between launching the call screen directly and posting a call notification. For
     * example, a device below O, or below Q and not Xiaomi, or one where getAppBackgroundStatus()
     * returns true, launches directly. An Android 12 phone with that status false takes the
     * notification path.
     */
    private void startActivity(Context context, VCallSession vcallSession) {
        Logger.method(this, "startActivity");
        String manufacturer = android.os.Build.MANUFACTURER;
        Logger.error("Phone Brand :: " + manufacturer);
        if (((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) && !manufacturer.equalsIgnoreCase("Xiaomi"))
                || AppHelper.getAppBackgroundStatus()
                || android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent callIntent = new Intent();
            callIntent.setClass(context, OnGoingCallActivity.class);
            callIntent.setAction(OnGoingCallActivity.class.getName());
            // Set the call intent to start a new activity
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
        } else {

            Logger.message("inside noti");

            // Makes this receiver the session's listener so a call that ends or fails while only
            // the notification is showing is handled by onCall.
            vcallSession.setListener(SipHandlerReceiver.this);
            Intent answerIntent = new Intent(context, OnGoingCallActivity.class);
            answerIntent.putExtra("action", "answer");
            Intent declineIntent = new Intent(context, OnGoingCallActivity.class);
            declineIntent.putExtra("action", "decline");
            PendingIntent answerPendingIntent = PendingIntent.getActivity(context,
                    ANSWER_ACTION, answerIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            PendingIntent declinePendingIntent = PendingIntent.getActivity(context, DECLINE_ACTION, declineIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // On Android O and later the notification is shown only if a channel with this id
            // exists.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "vimotcell_channel@x");
            // The contact's name is shown when the E164 number matches a contact; otherwise the
            // formatted "+"-prefixed number is used.
            ContactObject obj = ContactsManager.getManager().getContactByE164(
                    vcallSession.getCurrentCall().getRemoteNumber());
            String contactName;
            if (obj != null) {
                contactName = obj.getName();
            } else {
                contactName = ContactsManager.getManager().
                        getFormattedNumber("+" + vcallSession.getCurrentCall().getRemoteNumber());
            }
            // Ongoing keeps the user from swiping the call notification away. The full-screen
            // intent lets the system open OnGoingCallActivity directly when it allows it.
            builder.setSmallIcon(R.drawable.logo)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.call_incoming) + " " + contactName)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setFullScreenIntent(openOnGoingCallScreen(context), true)
                    .addAction(R.drawable.call_disconnect, context.getString(R.string.call_decline),
                            declinePendingIntent)
                    .addAction(R.drawable.call_answer, context.getString(R.string.call_answer),
                            answerPendingIntent)
                    .setAutoCancel(true).setOngoing(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // A fixed id means a later incoming call replaces this notification instead of
            // stacking a second one.
            AppNotificationManger.getInstance().notify(builder.build(), context,
                    INCOMING_CALL_NOTIFICATION_ID);

        }
    }

    /**
     * Cancels every notification this app has posted, not only the call ones.
     */
    public void cancelAllNotification() {
        NotificationManager nManager = (NotificationManager)
                ViMoNetApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancelAll();
    }

    /**
     * Called by a session that has this receiver as its listener. Only actions 13 and 14 are
     * handled, the same values onReceive treats as call end or error.
     */
    @Override
    public void onCall(int action, String strMessage) {
        VCallSession vcallSession = SipManager.getManager().getCurrentCallSession();
        switch (action) {
            case 13:
            case 14:
                Logger.error("Ongoing Call :: Error / End :: reason :: " + strMessage);
                // When getAppBackgroundStatus() is true and there is no network, the reason is
                // replaced by the localized no-internet text; disconnectCall only logs it.
                if(AppHelper.getAppBackgroundStatus()) {
                    Logger.message("Ongoing Call :: App is not in background");
                    if (!NetworkManager.getManager().isNetworkAvailable()
                            && ViMoNetApplication.getApplication() != null) {
                        strMessage = ViMoNetApplication.getApplication()
                                .getString(R.string.ne_please_check_your_internet_connection);
                    }
                }
                if (vcallSession != null) {
                    disconnectCall(strMessage, vcallSession);
                }
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.method(this, "onReceive :: Sip");

        // Broadcasts without an action are ignored entirely.
        if (intent.getAction() != null) {
            // A missing extra reads as 0, so such a broadcast is handled as a registration update.
            switch (intent.getIntExtra("com.brivovik.mno.sipStatusUpdate", 0)) {
                case 0:
                    // A missing status reads as -1 and falls through to the final else branch,
                    // which does nothing unless "stopSipService" is set.
                    int status = intent.getIntExtra("sipRegistrationStatus", -1);

                    Logger.message("Received broadcast :: into SIP_REGISTER_ACTION :: " + status);

                    // Status 3 notifies the listener and then restarts SIP in every case; the
                    // extras only decide whether the stored token is cleared first.
                    if (status == 3) {
                        if (SipManager.getManager().getSipListener() != null) {
                            SipManager.getManager().getSipListener().sipRegistrationState(status, "");
                        }
                        if (!AppHelper.getAppBackgroundStatus()) {
                            Logger.error("Receiver  SipHandler :: app is in background." +
                                    " Not going to start the sip service");
                        } else if (intent.getBooleanExtra("reloadSwitchInfo", false)) {
                            // The token is removed from both preferences and memory before the
                            // restart below, so the restart finds no stored token.
                            if (intent.getBooleanExtra("token", false)) {
                                PreferenceManager.getManager().removePreference("token");
                                AppDataManager.getManager().setToken(null);
                            }
                        }
                        SipHandler.getSipHandler().startSipWithConfiguration(null);
                    } else if (status == 2) {
                        if (SipManager.getManager().getSipListener() != null) {
                            SipManager.getManager().getSipListener().sipRegistrationState(status, "");
                        }
                    } else if (status == 4) {
                        Logger.error("It comes from Keep alive receiver... Going to start the sip service");
                        SipHandler.getSipHandler().startSipWithConfiguration(null);
                    } else {
                        Logger.message("SipHandler receiver :: I don't do anything now." +
                                " just want to sleep for sometime... :)");
                        if (intent.getBooleanExtra("stopSipService", false)) {
                            SipHandler.getSipHandler().removeBroadcast();
                        }
                    }
                    break;

                case 1:
                    VCallSession vcallSession = SipManager.getManager().getCurrentCallSession();
                    int vAction = intent.getIntExtra("sipCurrentCallStatus", 0);
                    Logger.message("Received broadcast :: into SIP_CALL_ACTION :: State :: "
                            + vAction);
                    // State 1 with a session: a second call arriving while one is answered gets a
                    // busy reply and a missed-call notification. Otherwise the call screen or
                    // notification is shown. With no session nothing happens.
                    if (vAction == 1) {
                        if (vcallSession != null) {
                            Logger.error("vcall session :: " + vcallSession.getCurrentCall());
                            if (vcallSession.isCallAnswered()) {
                                SipLog.message("2nd call");
                                vcallSession.busy();
                                AppNotificationManger.getInstance().sendMissedCallNotification();
                                return;
                            } else {
                                Logger.message("Receieved broadcast :: Calling OnGoingCallActivity" +
                                        " :: SIP_CALL_ACTION");
                                // Debounce: with a last launch at 10000 ms, a broadcast at 11500
                                // ms (1500 < 3000) is dropped, while one at 13500 ms launches. The
                                // time is updated only when a launch happens.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                startActivity(context, vcallSession);
                            }
                        }
                    } else if (vAction == 14 ||
                            vAction == 13) {
                        // Cleanup runs only when no call is active, so ending one call does not
                        // clear notifications for another.
                        if (!SipManager.getManager().anyActiveCall()) {
                            Logger.message("Receieved broadcast :: SIP_CALL_ACTION :: " +
                                    "Cancel OnCall Notification");
                            AppNotificationManger.getInstance().cancelOnCallNotification();
                            cancelAllNotification();
                            if (AppController.isRunningInForeground()) {
                                Logger.message("Receieved broadcast :: SIP_CALL_ACTION :: "
                                        + vAction + " :: App is running in foreground");
                            } else {
                                Logger.message("Receieved broadcast :: SIP_CALL_ACTION :: "
                                        + vAction + " :: App is running in background");
                                // Active calls are checked again after the notifications are
                                // cleared; the SIP service stops only in the background with no
                                // active call.
                                if (SipManager.getManager().anyActiveCall()) {
                                    Logger.message("Receieved broadcast :: SIP_CALL_ACTION :: "
                                            + vAction + " :: There is an active call");
                                } else {
                                    Logger.message("Receieved broadcast :: SIP_CALL_ACTION :: "
                                            + vAction
                                            + " :: There is no active call. Need to clear sip stack");
                                    SipManager.stopSipService();
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // Ends the current session's calls but does not remove the session or record a
                    // recent call; that is left to disconnectCall.
                    if (SipManager.getManager().getCurrentCallSession() != null) {
                        SipManager.getManager().getCurrentCallSession().terminateAllCalls();
                    }
                    break;
            }
        }
    }

}
