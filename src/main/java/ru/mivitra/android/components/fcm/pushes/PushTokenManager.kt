package ru.mivitra.android.components.fcm.pushes

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.cmp.plib.api.TorronorBackend
import timber.log.Timber

/**
 * Registers the FCM token of this device with the backend and records in the preferences whether
 * the backend has it.
 */
class PushTokenManager(
    private val context: Context,
    private val pushesPrefs: PushnotifierPreferences,
    private val pushService: TorronorBackend.PushService,
) {

    /**
     * Asks Firebase for the current token and registers it. Without a token nothing is sent.
     */
    fun registerToken() {
        try {
            if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    registerToken(task.result)
                } else {
                    Timber.tag("PushHandler").e(task.exception, "FCM token not received")
                }
            }
        } catch (e: Exception) {
            Timber.tag("PushHandler").e(e, "FCM token not requested")
        }
    }

    fun registerToken(token: String) {
        pushesPrefs.saveFcmTokenSentFlag(false)
        pushService.pushTokenSet(token)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = {
                    Timber.tag("PushHandler").d("FCM token registered")
                    pushesPrefs.saveFcmTokenSentFlag(true)
                },
                onError = { Timber.tag("PushHandler").e(it, "FCM token not registered") }
            )
    }

    /**
     * Drops the token on logout, so this device gets no more pushes for the old session.
     */
    fun unregisterToken(): Completable = Completable.fromAction {
        pushesPrefs.saveFcmTokenSentFlag(false)
        if (FirebaseApp.getApps(context).isNotEmpty()) FirebaseMessaging.getInstance().deleteToken()
    }
}
