/*
 * Turns incoming chat message pushes into user-visible notifications and a launcher badge. Cloud
 * pushes go straight to the notification provider. Data pushes first resolve the chat's type
 * through a blocking lookup on the IO scheduler. They are then dropped if that chat is currently
 * open. Otherwise they pick contact or group settings by chat type, and show the notification only
 * when those settings allow it. The badge is updated on every data push that reaches that last
 * step.
 */
package ru.mivitra.android.components.fcm.pushes.push.legacy

import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.push.MessagePushWorker
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import timber.log.Timber

internal class LegacyMessagePushWorker(
    private val pushnotifierPreferences: PushnotifierPreferences,
    private val notificationInteractor: NotificationProvider,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val chatInfoProvider: ChatInfoProvider
) : MessagePushWorker {
    override fun invoke(push: DataPush.CloudMessagePush) {
        Timber.tag("PushHandler").d("Legacy CloudMessagePush processing")
        notificationInteractor.showCloudNotification(push)
    }

    /**
     * Blocks the calling thread until the chat lookup finishes. The lookup runs even when the chat
     * turns out to be open, because the open-chat check comes after it.
     */
    override fun invoke(push: DataPush.MessageDataPush) {
        Timber.tag("PushHandler").d("Message push handler (chat id: #${push.chatId})")
        // Unknown chats fall back to a private chat placeholder
        val chatInfoForPush = chatInfoProvider.getChatInfo(push.chatId)
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(
                ChatInfo(
                    -1,
                    ChatType.PRIVATE,
                    ""
                )
            )
            .blockingGet()
        // For the open chat, neither a notification nor a badge update happens, so the badge count
        // is left as it was.
        if (!isOpenChat(push)) {
            showNotificationAndBadge(
                push, fetchNotificationSettings(chatInfoForPush.chatType == ChatType.PRIVATE, push),
                chatInfoForPush.chatType == ChatType.PRIVATE
            )
        }
    }

    private fun isOpenChat(push: DataPush.MessageDataPush) = push.chatId == pushnotifierPreferences.getOpenChatId()

    /**
     * Private chats are keyed by the sender's msisdn and group chats by chat id. A failed lookup,
     * which yields the PRIVATE placeholder, therefore uses contact settings.
     */
    private fun fetchNotificationSettings(isPrivateChat: Boolean, push: DataPush.MessageDataPush) = when {
        isPrivateChat -> pushSettingsInteractor.fetchNotificationSettingsContact(push.senderMsisdn)
        else -> pushSettingsInteractor.fetchNotificationSettingsGroup(push.chatId)
    }

    private fun showNotificationAndBadge(push: DataPush.MessageDataPush, settings: PushSettings, isPrivateChat: Boolean) {
        if (settings.enabled) {
            notificationInteractor.showNotificationAboutMessage(push, settings, isPrivateChat)
        }
        // Runs even when settings are disabled, so muted chats still change the badge.
        shortcutBadgerInteractor.showBadge(push.badge)
    }
}
