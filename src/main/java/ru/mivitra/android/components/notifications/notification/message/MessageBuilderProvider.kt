package ru.mivitra.android.components.notifications.notification.message

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ru.mivitra.android.components.notifications.R
import ru.mivitra.android.components.notifications.interactors.AvatarInteractor
import ru.mivitra.android.components.notifications.shared.di.NotificationsComponent
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.components.notifications.shared.utils.selectSoundForMessageNotification
import ru.mivitra.android.components.notifications.shared.utils.setVibrateIfNeed
import timber.log.Timber

/**
 * Builds the notifications for message, calendar reminder and cloud pushes. The channel is
 * resolved first because the builder and the sound selection both need its id.
 */
class MessageBuilderProvider(
    private val config: PushConfig,
    private val intentProvider: MessagePendingIntentProvider,
    private val channelProvider: MessageChannelProvider,
    private val avatarInteractor: AvatarInteractor,
    private val componentConfig: NotificationsComponent.Config,
    private val privateDecorator: MessageNotificationDecorator<DataPush.MessageDataPush>,
    private val goupDecorator: MessageNotificationDecorator<DataPush.MessageDataPush>,
    private val cloudDecorator: MessageNotificationDecorator<DataPush.CloudMessagePush>,
) {

    private val patternVibration: LongArray by lazy {
        config.notificationChannelInfo.patternVibration
    }

    fun prepareNotification(context: Context, push: DataPush.MessageDataPush, settings: PushSettings, isPrivate: Boolean): Notification {
        val channelId = channelProvider.getChannel(push)
        Timber.tag("Notifications").d("notification channel id = $channelId")
        val builder = messageBuilder(context, push, settings, channelId).apply {
            (if (isPrivate) privateDecorator else goupDecorator).decorate(this, push)
            setLargeIcon(
                if (isPrivate) avatarInteractor.loadAvatarAsBitmap(push.senderMsisdn)
                else avatarInteractor.loadAvatarAsBitmap(push.chatId)
            )
            if (componentConfig.allowNotificationActions) {
                addAction(intentProvider.createReplyAction(context, push, isPrivate, channelId))
                addAction(intentProvider.createMarkReadAction(context, push))
            }
        }
        return builder.build()
    }

    /**
     * A calendar reminder shows the event title and its time and text, like a private message.
     */
    fun prepareCalendarNotification(context: Context, push: DataPush.MessageDataPush, settings: PushSettings): Notification {
        val channelId = channelProvider.getChannel(push)
        return messageBuilder(context, push, settings, channelId).apply {
            setStyle(NotificationCompat.BigTextStyle().bigText(push.text))
            setContentTitle(push.senderNickname)
            setContentText(push.text)
            setCategory(NotificationCompat.CATEGORY_REMINDER)
        }.build()
    }

    fun prepareCloundNotification(context: Context, push: DataPush.CloudMessagePush): Notification {
        val builder = NotificationCompat.Builder(context, channelProvider.getCloudChannel()).apply {
            setSmallIcon(R.drawable.ic_stat_ic_launcher)
            color = ContextCompat.getColor(context, R.color.notification_torronor_icon_primary)
            priority = NotificationCompat.PRIORITY_DEFAULT
            setAutoCancel(true)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            cloudDecorator.decorate(this, push)
            setContentIntent(intentProvider.createCloudPendingIntent(context, push))
        }
        return builder.build()
    }

    private fun messageBuilder(
        context: Context,
        push: DataPush.MessageDataPush,
        settings: PushSettings,
        channelId: String,
    ) = NotificationCompat.Builder(context, channelId).apply {
        setSmallIcon(R.drawable.ic_stat_ic_launcher)
        color = ContextCompat.getColor(context, R.color.notification_torronor_icon_primary)
        priority = NotificationCompat.PRIORITY_HIGH
        setAutoCancel(true)
        setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        setVibrateIfNeed(settings, patternVibration)
        selectSoundForMessageNotification(componentConfig.defaultRingtoneUri, settings, channelId)
        setCategory(NotificationCompat.CATEGORY_MESSAGE)
        setGroup(config.notificationGroupInfo.chatMsgGroupId)
        setContentIntent(intentProvider.createOpenChatPendingIntent(context, push))
        setDeleteIntent(intentProvider.createDeletePendingIntent(context, push))
    }
}
