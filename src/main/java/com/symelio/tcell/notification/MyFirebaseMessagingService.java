/*
 * Receives Firebase Cloud Messaging callbacks. Non-empty data payloads go to
 * AppNotificationManger.processRemoteNotification, and refreshed registration tokens are saved in
 * preferences as "deviceToken".
 */
package com.symelio.tcell.notification;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symelio.tcell.manager.PreferenceManager;
import com.brivovik.network.helper.Logger;

/**
 * Firebase handler for push notification
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Logger.method(this, "onMessageReceived :: Firebase data :: " + remoteMessage.getData());

        // Messages that carry no data map are ignored, since routing depends entirely on keys in
        // that map.
        if (remoteMessage.getData().size() > 0) {

            AppNotificationManger.getInstance().processRemoteNotification(getApplicationContext(), remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

        FirebaseApp.initializeApp(this);

        // The token stored is the one fetched asynchronously from FirebaseInstanceId, not the
        // parameter s; it is saved only on success.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String refreshedToken = instanceIdResult.getToken();
                        Logger.data("FirebaseMessaging Service :: Refreshed token received");
                        PreferenceManager.getManager().addPreference("deviceToken", refreshedToken);
                    }
                });
    }

    /**
     * Only logs; nothing is stopped or cleaned up when the task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.method(this, "onTaskRemoved");
    }
}
