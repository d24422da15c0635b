/*
 * Turns push payloads and call events into Android notifications and the app state behind them.
 * processRemoteNotification routes each payload by its "action" value. Broadcasts are stored and
 * shown to anyone. Every other action except feedback needs the payload userId to match the
 * registered one, and then updates signup state, records a missed call, hands off an incoming call
 * or sends feedback. Missed-call notifications share a "missedCallCount" preference with
 * cancelMissedCallNotification, which clears it. The ongoing-call notification is posted directly
 * below Android O and through OnCallService from O on, and cancelOnCallNotification undoes it the
 * same way for each version.
 */
package com.symelio.tcell.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.symelio.tcell.R;
import com.symelio.tcell.db.DatabaseManager;
import com.symelio.tcell.manager.FeedbackManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.module.call.OnGoingCallActivity;
import com.symelio.tcell.root.DashboardActivity;
import com.symelio.tcell.signup.SignupStatusActivity;
import com.symelio.tcell.sip.IncomingCallManager;
import com.symelio.tcell.sip.OnCallService;
import com.symelio.tcell.sip.SipHandlerReceiver;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.RecentCalls;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.SipVariables;

import java.util.Map;
import java.util.Random;

/**
 * A singleton with no mutable fields of its own: shared state lives in PreferenceManager,
 * ContactsManager and the system NotificationManager, so every caller sees the same counts
 * whichever thread calls in.
 */
public class AppNotificationManger implements AppVariable, SipVariables {

    /* Fixed notification ids for missed call and ongoing call */
    private final int MISSED_CALL_NOTIFICATION_ID = 12347;
    /**
     * Used three ways for the ongoing-call notification below O: as its notify id, as the request
     * code of its disconnect PendingIntent, and as the id cancelOnCallNotification cancels, so all
     * three must stay equal.
     */
    public final int ON_CALL_NOTIFICATION_ID = 12346;

    /* Notification for show general notification */
    private static final String NOTIFICATION_TO_SHOW_GENERAL = "general";

    /* Notification for update verified status */
    private static final String NOTIFICATION_FOR_VERIFIED_ACCOUNT = "accountVerified";

    /* Notification for submitting feedback */
    private static final String NOTIFICATION_TO_SUBMIT_FEEDBACK = "submitfeedback";

    /* Notification for broadcast messages */
    public static final String NOTIFICATION_FOR_BROADCAST = "broadcast";

    /* Notification for handling incoming call */
    private static final String NOTIFICATION_FOR_INCOMING_CALL = "incomingCall";

    /* Notification for handling missed call */
    public static final String NOTIFICATION_FOR_MISSED_CALL = "missedCall";

    /**
     * Created eagerly when the class loads, so getInstance normally returns this object.
     */
    private static AppNotificationManger ourInstance = new AppNotificationManger();

    private final String ACTION_DISCONNECT = "disconnect";

    /* Channel specific */
    public final String CHANNEL_ID = "vimotcell_channel@x";
    public CharSequence CHANNEL_NAME = "callamobiq@x";
    public final String NOTIFICATION_TICKER = "Mobiq";

    private AppNotificationManger() {
    }

    /**
     * Builds one RecentCalls entry from a missed-call payload and hands it to ContactsManager;
     * sourceE164 is the number without a leading plus, which is added here for formatting and
     * display.
     */
    private void addRecentCallViaPush(Map<String, String> notiPayload, String sourceE164, int callType, String uniqueId) {

        RecentCalls recentCalls = new RecentCalls();

        String timestampStr = notiPayload.get("timestamp");
        if (timestampStr != null)
            recentCalls.setTimestamp(Double.parseDouble(timestampStr) * 1000);

        recentCalls.setCallType(callType);
        recentCalls.setCallerId(uniqueId);

        String durationstr = notiPayload.get("duration");
        if (durationstr != null)
            recentCalls.setDuration(Double.parseDouble(durationstr));

        recentCalls.setRemoteCallId(notiPayload.get("callId"));
        recentCalls.setE164(sourceE164);

        recentCalls.setActualNumber(ContactsManager.getManager().getFormattedNumber("+" + sourceE164));

        // Falls back to the raw "+" form, e.g. "+15551234567", when the formatter returns null, so
        // the entry always has a display number.
        if (recentCalls.getActualNumber() == null)
            recentCalls.setActualNumber("+" + sourceE164);

        recentCalls.setPhoneNumber(ContactsManager.getManager().getPhoneNumberByE164(sourceE164));

        ContactsManager.getManager().addRecentCall(recentCalls);
    }

    public static AppNotificationManger getInstance() {
        if (ourInstance == null)
            ourInstance = new AppNotificationManger();
        return ourInstance;
    }

    public void cancelAllNotification() {

        NotificationManager notificationManager = (NotificationManager) ViMoNetApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public void cancelMissedCallNotification() {

        // This counter is written by sendMissedCallNotification and read here only to decide
        // whether anything is showing.
        int missedCalls = PreferenceManager.getManager().getInt("missedCallCount");

        // Removing the preference resets the count, so the next missed call starts again at 1.
        if (missedCalls > 0) {
            Logger.message("Canceling missed call notification. " + missedCalls + " missed call(s)");
            PreferenceManager.getManager().removePreference("missedCallCount");

            NotificationManager notificationManager = (NotificationManager) ViMoNetApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancel(MISSED_CALL_NOTIFICATION_ID);

        }
    }

    public void cancelOnCallNotification() {
        Logger.method(this, "cancelOnCallNotification");

        // From O on, the ongoing-call notification belongs to OnCallService, so stopping the
        // service removes it; below O it was posted directly and is cancelled by id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context app = ViMoNetApplication.getApplication();
            app.stopService(new Intent(app, OnCallService.class));
        } else {
            NotificationManager notificationManager = (NotificationManager) ViMoNetApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.cancel(ON_CALL_NOTIFICATION_ID);
            }
        }
    }

    /**
     * This method will show the notification with flags for auto cancel and insistent alert
     *
     * @param notification
     * @param context
     * @param id
     */
    public void notify(Notification notification, Context context, int id) {
        // The assignment replaces, rather than adds to, any flags the builder set, so every
        // notification posted here is auto-cancel and insistent.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;

        //  for build android oreo and greater version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.message("mynoti :: build oreo and greater");
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created on every call with sound disabled; on O and later the
            // channel's settings, not the builder's setSound, decide whether a sound plays.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("calla notification");
            notificationChannel.setSound(null, null);
            mNotificationManager.createNotificationChannel(notificationChannel);

            mNotificationManager.notify(id, notification);
        } else {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(id, notification);
        }
    }

    public void processCallEvent(Intent intent) {
        Logger.method(this, "processCallEvent");

        // An intent without an action cannot be matched, so it is logged and ignored.
        if (intent.getAction() == null) {
            Logger.error("Notification :: Call Event :: No action");
            return;
        }

        // "disconnect" is the only action handled; it removes the ongoing-call notification.
        switch (intent.getAction()) {
            case ACTION_DISCONNECT:
                cancelOnCallNotification();
                break;
            default:
                Logger.error("Notification :: Call Event :: Received invalid action");
                break;
        }
    }

    public void processRemoteNotification(Context context, Map<String, String> data) {
        Logger.method(this, "processRemoteNotification");
        Logger.data("Payload :: " + data);

        // Verify userId
        String userId = data.get("userId");
        // Compared case-insensitively with the payload's userId below.
        String regUserId = PreferenceManager.getManager().getString("userId");

        String notificationAction = data.get("action");

        if (notificationAction == null) {
            Logger.error("No action found to process remote push notification");
            return;
        }

        // Broadcasts skip the user check: they are stored first, then shown with the action extra
        // so DashboardActivity can tell what was tapped.
        if (notificationAction.equalsIgnoreCase(NOTIFICATION_FOR_BROADCAST)) {
            Logger.message("Notification received for broadcast");
            DatabaseManager.dbHandler().addBroadcast(
                    data.get("title"),
                    data.get("msg"),
                    data.get("url"),
                    data.get("type"),
                    data.get("expireOn"));

                /* Show notification */
            sendGeneralNotification(data.get("title"), data.get("msg"), notificationAction);
            return;
        }

        // Feedback always passes; any other action passes only when userId equals regUserId
        // ignoring case, e.g. "ab12" and "AB12". A missing or different userId ends processing
        // here.
        if (!notificationAction.equals(NOTIFICATION_TO_SUBMIT_FEEDBACK) && (userId == null || !userId.equalsIgnoreCase(regUserId))) {
            Logger.data("User Id :: " + userId + "    Reg :: " + regUserId);
            Logger.data("Notification action :: " + notificationAction);

            // For a payload that is not for this user, only the "general" action still produces a
            // notification, with no action extra.
            if (notificationAction.equalsIgnoreCase(NOTIFICATION_TO_SHOW_GENERAL)) {
                Logger.message("Sending general notification to user. (eg: offer for all Calla users)");
                sendGeneralNotification(data.get("title"), data.get("msg"), null);
            }
            return;
        }

        // Unlike the earlier checks, the switch matches action strings exactly, case included.
        switch (notificationAction) {

            case NOTIFICATION_FOR_VERIFIED_ACCOUNT:

                Logger.message("Received notification to process account verified");

                int regStatus = PreferenceManager.getManager().getInt("regStatus");

                // When regStatus is already 5, nothing is stored or shown.
                if (regStatus == 5) {
                    Logger.message("Notification :: User verification process is already done in app");
                    return;
                }

                // Updating in pref for foreground handling
                PreferenceManager.getManager().addPreference("verifiedAccountNotified", true);

                // When getAppBackgroundStatus() returns false, only a log line runs; when it
                // returns true, the current activity is updated or the status screen is started.
                if (!AppHelper.getAppBackgroundStatus()) {
                    Logger.error("Notification :: app in background");
                } else {
                    Logger.error("Notification :: app is running in foreground");

                    // need to update the app which is running in foreground
                    AppCompatActivity activity = ViMoNetApplication.getApplication().getCurrentActivity();

                    /* for normal app flow */
                    if (SignupStatusActivity.isActive && activity instanceof SignupStatusActivity) {

                        final SignupStatusActivity signupStatusActivity = (SignupStatusActivity) activity;

                        signupStatusActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                signupStatusActivity.onClick(null);
                            }
                        });
                    } else {
                        Intent signupStatusIntent = new Intent();
                        signupStatusIntent.setClass(context, SignupStatusActivity.class);
                        signupStatusIntent.setAction(SignupStatusActivity.class.getName());
                        // NEW_TASK is required because the context passed in can be a non-activity
                        // context, such as the service's application context.
                        signupStatusIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(signupStatusIntent);
                    }
                }

                // The notification is posted in both the background and the foreground case.
                sendGeneralNotification(data.get("title"), data.get("msg"), null);
                break;
            case NOTIFICATION_FOR_MISSED_CALL:

                Logger.message("Received missed call remote notification");

                // Add into recent call list if not exist
                String number = data.get("number");

                // A payload with no usable number still raises the missed-call notification and
                // its count, but adds no recent-call entry.
                if (number == null || number.trim().length() == 0) {
                    Logger.error("Received missed call notification without number");
                    sendMissedCallNotification();
                    return;
                }

                // A callId already in the recent list returns before notifying, so the same push
                // delivered twice does not raise the count twice.
                if (ContactsManager.getManager().isAlreadyExist(data.get("callId"))) {
                    Logger.error("Missed call is already added into recent call list :: " + data.get("callId"));
                    return;
                }

                String tempCallerId;
                int callType;

                // "vimointernal" maps to callType 5 with the fixed caller id "free"; any other or
                // missing value maps to 4, with the caller id derived from the payload's
                // "extension".
                String callCategory = data.get("callType");
                if (callCategory != null && callCategory.equals("vimointernal")) {
                    callType = 5;
                    tempCallerId = "free";
                } else {
                    callType = 4;
                    tempCallerId = data.get("extension");
                    tempCallerId = SipManager.getMyExtensionNumber(tempCallerId);
                }
                // The recent-call entry is saved before the notification, so the list already
                // holds it when the user taps through.
                addRecentCallViaPush(data, number, callType, tempCallerId);
                sendMissedCallNotification();
                break;
            case NOTIFICATION_FOR_INCOMING_CALL:
                Logger.message("Received notification to process incoming call");
                // IncomingCallManager takes the whole payload; nothing else is done here.
                IncomingCallManager.processPayload(data);
                break;

            case NOTIFICATION_TO_SUBMIT_FEEDBACK:
                Logger.message("Notification to submit feedback");
                // The payload "msg", when present, is appended on a new line after the fixed
                // prefix.
                if (data.get("msg") != null)
                    new FeedbackManager(null).send("feedback from mno...through push\n" + data.get("msg"));
                else
                    new FeedbackManager(null).send("feedback from mno...through push");
                break;

            default:
                Logger.message("Action '" + notificationAction + "' is not found");
                break;
        }
    }

    /**
     * Use to send general notification to user.
     *
     * @param title
     * @param body
     * @param action To implement functionality based on activity
     */


    public void sendGeneralNotification(String title, String body, String action) {
        Logger.method(this, "sendGeneralNotification");

        Context app = ViMoNetApplication.getApplication();
        // CLEAR_TOP brings an existing DashboardActivity to the top instead of stacking a new one.
        Intent intent = new Intent(app, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (action != null) {
            intent.putExtra("action", action);
        }

        // The unique data URI makes each intent distinct, so request code 0 with
        // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier pending notification.
        intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));

        PendingIntent pending = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app);
        long when = System.currentTimeMillis();
        // The cast requires notification_icon to be a bitmap drawable; any other drawable type
        // throws ClassCastException.
        BitmapDrawable largeIcon = (BitmapDrawable) ContextCompat.getDrawable(app, R.drawable.notification_icon);
        Bitmap largeIconBit = largeIcon.getBitmap();

        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setWhen(when)
                .setChannelId(CHANNEL_ID)
                .setLargeIcon(largeIconBit)
                .setSmallIcon(R.drawable.status_bar_icon)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setContentIntent(pending)
                .setSound(Uri.parse("android.resource://" + app.getPackageName() + "/2131689480"));

        // nextInt(15000) gives 0 to 14999, so ids fall in 15000 to 29999. They never collide with
        // the fixed call ids, and two general notifications seldom replace each other.
        int badge = new Random().nextInt(15000) + 15000;

        notify(builder.build(), app, badge);
    }

    /**
     * This method is used to send missed call notification
     */
    public void sendMissedCallNotification() {
        Logger.method(this, "sendMissedCallNotification");

        String title;

        Context app = ViMoNetApplication.getApplication();
        int count = PreferenceManager.getManager().getInt("missedCallCount");

        // A negative stored value is treated as 0, so the first notification always reads "1".
        if (count < 0) count = 0;

        count++;

        // Worked example: stored 2 becomes 3, so the plural string is filled with "3".
        if (count == 1)
            title = app.getString(R.string.nc_you_have_a_missed_call);
        else {
            title = app.getString(R.string.nc_you_have_n_missed_calls, "" + count);
        }

        Logger.message("Sending missed call notification :: " + title);

        // Saved before posting, so cancelMissedCallNotification sees the new count even if posting
        // fails.
        PreferenceManager.getManager().addPreference("missedCallCount", count);

        Intent intent = new Intent(app, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", NOTIFICATION_FOR_MISSED_CALL);
        // Carries the missed-call marker alongside the action extra for DashboardActivity.
        intent.putExtra("missdedCall", true);
        intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));

        PendingIntent pending = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(app);
        long when = System.currentTimeMillis();
        BitmapDrawable largeIcon = (BitmapDrawable) ContextCompat.getDrawable(app, R.drawable.notification_icon);
        Bitmap largeIconBit = largeIcon.getBitmap();
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setWhen(when)
                .setChannelId(CHANNEL_ID)
                .setLargeIcon(largeIconBit)
                .setSmallIcon(R.drawable.status_bar_icon)
                .setTicker(NOTIFICATION_TICKER)
                .setContentTitle(app.getString(R.string.nc_call))
                .setContentText(title)
                .setContentIntent(pending)
                .setContentInfo(app.getString(R.string.nc_call))
                .setSound(Uri.parse("android.resource://" + app.getPackageName() + "/2131689479"));

        // The fixed id replaces any earlier missed-call notification, so one entry shows the
        // running count.
        notify(builder.build(), app, MISSED_CALL_NOTIFICATION_ID);
    }

    public void sendOnCallNotification(boolean isAppCall) {
        Logger.method(this, "sendOnCallNotification");

        Context app = ViMoNetApplication.getApplication();

        // From O on, OnCallService builds and owns this notification, and isAppCall is passed on
        // as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Intent srvIntent = new Intent(app, OnCallService.class);
            srvIntent.putExtra("isAppCall", isAppCall);
            app.startService(srvIntent);

        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(app);

            Intent disconnectIntent = new Intent(app, SipHandlerReceiver.class);
            disconnectIntent.setAction("com.brivovik.mno.sipStatusUpdate");
            // The disconnect button sends a broadcast to SipHandlerReceiver with status value 2
            // under the same action key.
            disconnectIntent.putExtra("com.brivovik.mno.sipStatusUpdate", 2);
            PendingIntent disconnectPendingIntent = PendingIntent.getBroadcast(app, ON_CALL_NOTIFICATION_ID, disconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(R.drawable.call_disconnect, app.getString(R.string.nc_disconnect), disconnectPendingIntent);

            Intent intent = new Intent(app, OnGoingCallActivity.class);

            /* Needs to set this to check if the activity is in foreground or not */
            intent.putExtra("OnGoingCallActivity", true);

            PendingIntent pending = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long when = System.currentTimeMillis();
            BitmapDrawable largeIcon = (BitmapDrawable) ContextCompat.getDrawable(app, R.drawable.notification_icon);
            Bitmap largeIconBit = largeIcon.getBitmap();
            // Ongoing and not auto-cancelled, so the user cannot swipe it away; only
            // cancelOnCallNotification removes it.
            builder.setContentIntent(pending)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setAutoCancel(false)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setChannelId(CHANNEL_ID)
                    .setWhen(when)
                    .setOngoing(true)
                    .setLargeIcon(largeIconBit)
                    .setSmallIcon(R.drawable.status_bar_icon)
                    .setTicker(NOTIFICATION_TICKER)
                    .setContentTitle(NOTIFICATION_TICKER)
                    .setContentText(isAppCall ? app.getString(R.string.nc_active_free_call) : app.getString(R.string.nc_active_call));

            // Category and lock-screen visibility are set only on API 21 and above.
            if (Build.VERSION.SDK_INT > 20) {
                builder.setCategory(NotificationCompat.CATEGORY_CALL);
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }


            NotificationManager mNotificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(ON_CALL_NOTIFICATION_ID, builder.build());
        }
    }
}
