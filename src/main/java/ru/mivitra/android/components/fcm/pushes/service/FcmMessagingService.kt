/*
 * Receives Firebase Cloud Messaging callbacks and hands them to Koin-injected collaborators, which
 * are resolved lazily on first use. For each message, it logs the delivery metadata and the
 * payload, and logs the device's power state. It then parses the message, initialises
 * notifications, and passes the parsed push to the controller, in that order. New FCM tokens are
 * forwarded to the token manager. The other overrides only log and delegate to the superclass.
 */
package ru.mivitra.android.components.fcm.pushes.service

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.components.fcm.pushes.PushController
import ru.mivitra.android.components.fcm.pushes.PushTokenManager
import ru.mivitra.android.components.fcm.pushes.parser.PushParser
import ru.mivitra.android.components.notifications.NotificationInitManager
import timber.log.Timber

internal class FcmMessagingService : FirebaseMessagingService(), KoinComponent {
    private val tokenManager by inject<PushTokenManager>()

    /**
     * The parser is created with the localized "mention all participants" string as a Koin
     * parameter. Because the injection is lazy, resources are read only on first use, inside a
     * running service.
     */
    private val pushParser: PushParser by inject {
        parametersOf(resources.getString(ru.mivitra.android.components.R.string.mention_all_participant))
    }
    private val pushController by inject<PushController>()
    private val notificationInitManager by inject<NotificationInitManager>()

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.tag("PushHandler").d(
            "*** RemoteMessage:" +
                " originalPriority=${message.originalPriority}" +
                " priority=${message.priority}" +
                " collapseKey=${message.collapseKey}" +
                " to=${message.to}" +
                " from=${message.from}" +
                " ttl=${message.ttl}" +
                " messageType=${message.messageType}"
        )
        Timber.tag("PushHandler").d(message.data.toString())

        reportPowerStatus()

        val parsedPush = pushParser.parse(message)
        Timber.tag("PushHandler").d(parsedPush.toString())

        // Initialisation is called on every message, always before the controller acts on the
        // push.
        notificationInitManager.init()
        pushController.resolve(parsedPush)
    }

    override fun onDestroy() {
        Timber.tag("PushHandler").d("FcmMessagingService onDestroy")
        super.onDestroy()
    }

    override fun onDeletedMessages() {
        Timber.tag("PushHandler").d("FcmMessagingService.onDeletedMessages()")
        super.onDeletedMessages()
    }

    /**
     * Called by FCM when a token is issued or rotated. Registering it lets the token manager pass
     * the current token on.
     */
    override fun onNewToken(token: String) {
        Timber.tag("PushHandler").d("New token from the FCM received")
        tokenManager.registerToken(token)
    }

    private fun reportPowerStatus() {
        // The power queries below need API 23 (M) or higher, so older devices log nothing at all.
        if (Build.VERSION_CODES.M > Build.VERSION.SDK_INT) return

        // The result is treated as nullable, and the log is skipped when the service is
        // unavailable.
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (pm != null) {
            Timber.tag("POWER").i(
                "ignoringBatteryOptimizations=${pm.isIgnoringBatteryOptimizations(packageName)}" +
                    ", deviceIdleMode=${pm.isDeviceIdleMode}, interactive=${pm.isInteractive}" +
                    ", powerSaveMode=${pm.isPowerSaveMode}"
            )
        }

        // The app standby bucket API exists only from API 28 (P).
        if (Build.VERSION_CODES.P > Build.VERSION.SDK_INT) return

        val usm = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
        if (usm != null) {
            val appStandbyBucket = usm.appStandbyBucket
            // Exempted (5) and never (50) buckets are hidden in the public SDK
            val name = when (appStandbyBucket) {
                UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "STANDBY_BUCKET_ACTIVE"
                5 -> "STANDBY_BUCKET_EXEMPTED"
                UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "STANDBY_BUCKET_FREQUENT"
                50 -> "STANDBY_BUCKET_NEVER"
                UsageStatsManager.STANDBY_BUCKET_RARE -> "STANDBY_BUCKET_RARE"
                UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "STANDBY_BUCKET_WORKING_SET"
                else -> "UNKNOWN"
            }
            Timber.tag("PushHandler").i("appStandbyBucket=${usm.appStandbyBucket} ($name)")
        }
    }
}
