/*
 * Builds the Android notification for a missed SIP call or a missed SIP conference call.
 * prepareNotification picks the channel: the silent channel when the audio manager reports call or
 * communication mode or settings.dndMode is set, otherwise the channel MissedSipChannelProvider
 * chooses for the push type. buildNotification applies the shared styling, then the two builder
 * extensions fill in content for each push subtype. They read avatars and names from the
 * interactors and take the tap intent and callback action from the other providers. Push types
 * other than these two still get a styled notification, but with no title, text or intent.
 */
package ru.mivitra.android.components.notifications.notification.missed_sip

import android.app.Notification
import android.content.Context
import android.media.AudioManager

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

internal class MissedSipBuilderProvider(
    private val config: PushConfig,
    private val pendingIntentProvider: MissedSipPendingIntentProvider,
    private val callbackProvider: MissedSipCallbackProvider,
    private val channelProvider: MissedSipChannelProvider,
    private val avatarInteractor: AvatarInteractor,
    private val contactsAndChatsInteractor: ContactsAndChatsInteractor,
    private val notificationsConfig: NotificationsComponent.Config
) {

    /**
     * Read from config on first use and then reused for the life of this instance.
     */
    private val patternVibration by lazy {
        config.notificationChannelInfo.patternVibration
    }

    fun <T> prepareNotification(
        context: Context,
        dataPush: T,
        settings: PushSettings,
        counterUnread: Int
    ): Notification {
        // The cast is nullable, so without an audio manager the whole block is skipped and dndMode
        // is not consulted here.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager?.let {
            val isIncall = audioManager.mode == AudioManager.MODE_IN_CALL
                    || audioManager.mode == AudioManager.MODE_IN_COMMUNICATION

            Timber.tag("Notifications")
                .d("MissedSipBuilderProvider.prepareNotification: audioManager: mode = ${audioManager.mode}, isIncall = $isIncall ")
            // Example: mode MODE_IN_COMMUNICATION with dndMode false still returns early on the
            // silent channel.
            if (isIncall || settings.dndMode)
                return buildNotification(
                    context = context,
                    dataPush = dataPush,
                    settings = settings,
                    channelId = channelProvider.getSilentChannel(),
                    counterUnread = counterUnread
                )
        }

        // Any type other than the two missed-call pushes also resolves to the silent channel
        // inside getChannel.
        val channel = channelProvider.getChannel(dataPush)
        Timber.tag("Notifications").d("MissedSipBuilderProvider.prepareNotification: notification channel id = $channel")
        return buildNotification(
            context = context,
            dataPush = dataPush,
            settings = settings,
            counterUnread = counterUnread,
            channelId = channel
        )
    }

    private fun <T> buildNotification(
        context: Context,
        dataPush: T,
        settings: PushSettings,
        channelId: String,
        counterUnread: Int
    ): Notification {
        // The same channelId goes to the builder and to the sound selection below, so both follow
        // the silent or normal decision made by the caller.
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_stat_ic_launcher)
            val accentColor =
                ContextCompat.getColor(context, R.color.notification_torronor_icon_primary)
            setColor(accentColor)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            // Tapping the notification dismisses it.
            setAutoCancel(true)
            setDefaults(Notification.DEFAULT_LIGHTS)
            setVibrateIfNeed(settings,
                patternVibration
            )
            selectSoundForMessageNotification(notificationsConfig.defaultRingtoneUri,
                settings,
                channelId
            )
            setCategory(NotificationCompat.CATEGORY_SOCIAL)
            // show the notification content on the lock screen
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setNumberIfNeed(counterUnread)
            // dataPush is generic, so these is-checks smart-cast it to pick the filler.
            if (dataPush is DataPush.MissedSipCallDataPush) {
                fillSipCallNotification(dataPush)
            } else if (dataPush is DataPush.MissedSipConfCallDataPush) {
                fillSipConfCallNotification(dataPush, context)
            }
        }
        Timber.tag("Notifications")
            .d("buildNotification dataPush:$dataPush; settings=$settings; channelId=$channelId; counterUnread=$counterUnread")
        return builder.build()
    }

    private fun NotificationCompat.Builder.fillSipCallNotification(
        dataPush: DataPush.MissedSipCallDataPush
    ) {
        setContentText(dataPush.text)
        // Avatar and contact name are fetched on the calling thread during the build, so their
        // cost adds to building the notification.
        setLargeIcon(avatarInteractor.loadAvatarAsBitmap(dataPush.callerMsisdn))
        setContentTitle(contactsAndChatsInteractor.getContactNameByMsisdn(dataPush.callerMsisdn))
        // Only single calls get a callback button; the conference filler adds none.
        addAction(callbackProvider.createCallbackAction(dataPush))
        setContentIntent(pendingIntentProvider.createPendingIntent(dataPush))
    }

    private fun NotificationCompat.Builder.fillSipConfCallNotification(
        dataPush: DataPush.MissedSipConfCallDataPush,
        context: Context
    ) {
        setContentText(context.getString(R.string.notification_conf_missed))
        setContentTitle(
            contactsAndChatsInteractor.getChatTitle(
                chatId = dataPush.chatId,
                ""
            )
        )
        // The conference avatar is looked up by chatId rather than by a caller number.
        setLargeIcon(avatarInteractor.loadAvatarAsBitmap(dataPush.chatId))
        setContentIntent(pendingIntentProvider.createPendingIntent(dataPush))
    }
}
