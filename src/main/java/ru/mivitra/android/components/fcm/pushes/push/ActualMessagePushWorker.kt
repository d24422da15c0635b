/*
 * Turns incoming chat pushes into local state and user-visible alerts. Cloud pushes go straight to
 * the notification provider. A message push first resolves its chat info, then is stored and its
 * chat and unread counters are refreshed, and only after that is it checked against the currently
 * open chat. If that chat is not open, the chat type picks contact or group notification settings,
 * which decide whether a notification appears, and the launcher badge is updated either way. The
 * message path blocks the calling thread on its Rx calls until lookup and storage finish.
 */
package ru.mivitra.android.components.fcm.pushes.push

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.WakeLockInteractor
import ru.mivitra.android.components.fcm.pushes.utils.toCoreDataEntityMessage
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush.CloudMessagePush
import ru.mivitra.android.components.notifications.shared.models.DataPush.MessageDataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync
import timber.log.Timber

internal class ActualMessagePushWorker(
    private val pushnotifierPreferences: PushnotifierPreferences,
    private val notificationInteractor: NotificationProvider,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val chatInfoProvider: ChatInfoProvider,
    private val chatSync: ChatSync,
    private val wakeLockInteractor: WakeLockInteractor,
    private val messageProvider: MessageProvider,
    private val unreadCounter: BadgeCounterInteractor,
) : MessagePushWorker {

    override fun invoke(push: CloudMessagePush) {
        Timber.tag("PushHandler").d("CloudMessagePush processing")
        notificationInteractor.showCloudNotification(push)
    }

    override operator fun invoke(push: MessageDataPush) {
        Timber.tag("PushHandler").d("Message push handler (chat id: #${push.chatId})")
        // Fallback used when the chat lookup fails: its PRIVATE type makes an unknown chat fetch
        // contact settings by the sender's number rather than group settings.
        var chatInfo = ChatInfo(-1, ChatType.PRIVATE, "", null, null, null)

        // An error from the lookup is replaced by the fallback instead of propagating, and
        // blockingGet waits for the result on the current thread.
        chatInfo = chatInfoProvider.getChatInfo(push.chatId).onErrorReturnItem(chatInfo).blockingGet()

        // обновляем БД
        saveMessage(push, chatInfo)
        Timber.tag("PushHandler").d("message saved")

        // не показываем пуш об уже открытом чате
        if (isOpenChat(push)) {
            Timber.tag("PushHandler").d("chat is opened")
            return
        }

        val isPrivateChat = chatInfo.chatType == ChatType.PRIVATE
        val notificationSettings = fetchNotificationSettings(isPrivateChat, push)
        showNotificationAndBadge(push, notificationSettings, isPrivateChat)
    }

    private fun saveMessage(push: MessageDataPush, chatInfo: ChatInfo) {
        val message = push.toCoreDataEntityMessage(
            SessionModel.config.number
        )

        messageProvider.insertMessage(message)

        // concat subscribes one at a time in list order, so the last-message update reads the row
        // inserted just above; if one step errors, the remaining steps are skipped and
        // onErrorComplete hides the failure.
        Completable.concat(mutableListOf<Completable>().apply {
            add(chatInfoProvider.updateChatCounterInfoByCache(push.chatId))
            add(chatInfoProvider.updateLastChatMessageFromLocal(message.chatId))
            add(unreadCounter.refresh())
        })
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .blockingAwait()
    }

    /**
     * True only when the preferences hold this push's chat id as the open chat; the message has
     * already been saved by the time this is checked.
     */
    private fun isOpenChat(push: MessageDataPush) = push.chatId == pushnotifierPreferences.getOpenChatId()

    private fun fetchNotificationSettings(isPrivateChat: Boolean, push: MessageDataPush): PushSettings {
        return if (isPrivateChat) {
            pushSettingsInteractor.fetchNotificationSettingsContact(push.senderMsisdn)
        } else {
            pushSettingsInteractor.fetchNotificationSettingsGroup(push.chatId)
        }
    }

    private fun showNotificationAndBadge(
        push: MessageDataPush,
        notificationSettings: PushSettings,
        isPrivateChat: Boolean,
    ) {
        // isNotifyAnyway overrides disabled settings, e.g. enabled=false with isNotifyAnyway=true
        // still shows the notification; the badge below is set in both cases.
        if (notificationSettings.enabled || push.isNotifyAnyway) {
            notificationInteractor.showNotificationAboutMessage(push, notificationSettings, isPrivateChat)
        }
        shortcutBadgerInteractor.showBadge(push.badge)
        Timber.tag("PushHandler").d("notification and app badge (" + push.toString() + ".badge) shown")
    }
}
