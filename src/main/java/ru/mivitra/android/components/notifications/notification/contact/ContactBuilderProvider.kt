/*
 * Builds the system notification for a contact push. prepareNotification asks
 * ContactChannelProvider for a channel id, logs it, and passes it to buildNotification.
 * buildNotification fills a NotificationCompat builder from the push, the user's PushSettings and
 * the config. The contact's avatar and display name are both looked up by the push msisdn, and the
 * tap action comes from ContactPendingIntentProvider. The channel must be resolved before
 * building, because the builder is created against that id.
 */
package ru.mivitra.android.components.notifications.notification.contact

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import ru.mivitra.android.components.notifications.R
import ru.mivitra.android.components.notifications.interactors.AvatarInteractor
import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.shared.di.NotificationsComponent
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.components.notifications.shared.utils.selectSoundForMessageNotification
import ru.mivitra.android.components.notifications.shared.utils.setNumberIfNeed
import ru.mivitra.android.components.notifications.shared.utils.setVibrateIfNeed

import timber.log.Timber

class ContactBuilderProvider(
    private val config: PushConfig,
    private val pendingIntentProvider: ContactPendingIntentProvider,
    private val channelProvider: ContactChannelProvider,
    private val avatarInteractor: AvatarInteractor,
    private val contactInteractor: ContactsAndChatsInteractor,
    private val notificationsConfig: NotificationsComponent.Config,
) {

    /**
     * Read from the config on first use, then reused for every later notification this instance
     * builds.
     */
    private val patternVibration: LongArray by lazy {
        config.notificationChannelInfo.patternVibration
    }

    fun prepareNotification(context: Context, dataPush: DataPush.ContactDataPush, settings: PushSettings): Notification {
        // Resolved first because the builder constructor and the sound selection both need this
        // id.
        val channelId = channelProvider.getChannel(dataPush)

        Timber.tag("Notifications").d("notification channel id = $channelId")
        return buildNotification(context, dataPush, settings, channelId)
    }

    private fun buildNotification(context: Context, dataPush: DataPush.ContactDataPush, settings: PushSettings, channelId: String): Notification {
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_stat_ic_launcher)
            color = ContextCompat.getColor(context, R.color.notification_torronor_icon_primary)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentText(dataPush.message)
            setAutoCancel(true)
            setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            // Vibration and sound are left to shared helpers that decide from the settings; the
            // sound helper also receives the channel id.
            setVibrateIfNeed(settings, patternVibration)
            selectSoundForMessageNotification(notificationsConfig.defaultRingtoneUri, settings, channelId)
            setCategory(NotificationCompat.CATEGORY_SOCIAL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Both lookups below are called synchronously during the build, keyed by the same
            // msisdn.
            setLargeIcon(avatarInteractor.loadAvatarAsBitmap(dataPush.msisdn))
            setContentTitle(contactInteractor.getContactNameByMsisdn(dataPush.msisdn))
            setContentIntent(pendingIntentProvider.createContactPendingIntent(dataPush))
        }
        return builder.build()
    }
}
