/*
 * A foreground service that shows an ongoing-call notification and ends calls when the app's task
 * is removed. Each start creates a silent high-importance channel on Android 8 and later. It
 * builds a notification whose tap reopens OnGoingCallActivity, then moves the service to the
 * foreground. When the user removes the task, all calls in the current SIP session are terminated.
 */
package com.symelio.tcell.sip;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.module.call.OnGoingCallActivity;
import com.symelio.tcell.notification.AppNotificationManger;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.VCallSession;

public class OnCallService extends Service {

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = AppNotificationManger.getInstance().CHANNEL_NAME;
            // The channel ID must match the one given to Notification.Builder below; the null
            // sound keeps high importance from playing a tone, and Android allows creating an
            // existing channel again on each start.
            NotificationChannel serviceChannel = new NotificationChannel("vimotcell_channel@x", name, NotificationManager.IMPORTANCE_HIGH);
            serviceChannel.setSound(null, null);
            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(serviceChannel);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // isAppCall only chooses the notification text, free call versus normal call.
        boolean isAppCall = intent.getBooleanExtra("isAppCall", false);
        createNotificationChannel();
        ViMoNetApplication application = ViMoNetApplication.getApplication();
        Intent notificationIntent = new Intent(application, OnGoingCallActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing OnGoingCallActivity to the front instead of
        // stacking a new one, and the extra marks that it was opened from this notification.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("OnGoingCallActivity", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 1,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        Notification.Builder notification = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "vimotcell_channel@x")
                : new Notification.Builder(this))
                .setContentTitle("Tcell")
                .setContentText(getString(isAppCall ? R.string.nc_active_free_call : R.string.nc_active_call))
                .setSmallIcon(R.drawable.status_bar_icon)
                .setContentIntent(pendingIntent).setSound(null);
        // Notification ID 1 is reused, so each new start updates the same notification;
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        startForeground(1, notification.build());
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Terminates any calls in the current session, so no call outlives the removed task.
        VCallSession vCallSession = SipManager.getManager().getCurrentCallSession();
        if (vCallSession != null) {
            Logger.message("OnCall Service :: Task removed :: Call session available to disconnect the current call");
            vCallSession.terminateAllCalls();
        } else {
            Logger.message("OnCall Service :: Task removed :: No call session");
        }
        super.onTaskRemoved(rootIntent);
    }
}
