/*
 * Keeps the local record of a group chat in step with the remote Chat.Group. update looks up the
 * stored ChatInfo and merges it with remote data, keeping local read indexes, drafts and the
 * cached avatar; if the lookup or the merge chain fails, it writes a fresh record instead. Both
 * paths write the chat through createChat, then create contacts for the participant msisdns, then
 * refresh the last message and its reports, in that order. Building the record also pushes the
 * chat's mute flag into the notification settings.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.api.ChatMissingContactsCreator
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.mappers.toLocalMessage
import ru.mivitra.torronor.lib.android.utils.settings.NotificationSettingsUtils

import timber.log.Timber

class GroupChatHandler(
    private val chatInfoProvider: ChatInfoProvider,
    private val chatMissingContactsCreator: ChatMissingContactsCreator,
    private val chatInteractor: ChatInteractor,
    private val messageReportProvider: MessageReportProvider,
    private val notificationSettingsUtils: NotificationSettingsUtils,
) : ChatHandler<Chat.Group> {

    companion object {
        const val TAG = "CHAT.Group"
    }

    /**
     * onErrorResumeNext catches errors from the lookup and from every step of updateLocalChat, so
     * a failed contact or report update also makes saveLocalChat rewrite the chat; errors raised
     * by that fallback are not caught.
     */
    override fun update(remoteChat: Chat.Group): Completable =
        chatInfoProvider.getChatInfo(remoteChat.id)
            .doOnSubscribe { Timber.tag(TAG).d("Updating chat: ${remoteChat.id}") }
            .flatMapCompletable { chat -> updateLocalChat(remoteChat, chat) }
            .onErrorResumeNext {
                Timber.tag(TAG).e("onErrorResumeNext: fallback stream creates a new chat: ${remoteChat.id}")
                saveLocalChat(remoteChat)
            }

    /**
     * Deferred so that the merge, the logging and the notification setting run on each
     * subscription, after the lookup has emitted. Avatar example: a local id "a" and a remote id
     * "b" store "b" with a null uri, while equal ids keep the cached uri.
     */
    private fun updateLocalChat(remoteChat: Chat.Group, localChat: ChatInfo): Completable = Completable.defer {
        // A changed backend avatar invalidates the locally cached avatar uri
        val (avatarId, uri) = if (localChat.backendAvatarId != remoteChat.chatAvatarId)
            remoteChat.chatAvatarId to null
        else
            localChat.backendAvatarId to localChat.avatarUri

        // Only remote fields such as title, description, participants, owner, admins, unread
        // counter and message indexes survive; the copy restores the local indexes, drafts and
        // sort data (including historyIndex, which createChatInfo sets to 0) and empties
        // lastMessage before updateLastMessageAndReports runs.
        val updated = createChatInfo(remoteChat, localChat.sortTimestamp).copy(
            sortTimestamp = localChat.sortTimestamp,
            historyIndex = localChat.historyIndex,
            readHindex = localChat.readHindex,
            lastCompletelyVisibleLocalId = localChat.lastCompletelyVisibleLocalId,
            deletedHindex = localChat.deletedHindex,
            finalHindex = localChat.finalHindex,
            replaceHindex = localChat.replaceHindex,
            lastMessage = LastMessageDto(),
            isSortTimestampApproximated = localChat.isSortTimestampApproximated,
            backendAvatarId = avatarId,
            avatarUri = uri,
            latestMessageLocalId = localChat.latestMessageLocalId,
            lastTypingText = localChat.lastTypingText,
            lastQuotedMessageId = localChat.lastQuotedMessageId,
            lastEditMessageId = localChat.lastEditMessageId
        )

        chatInfoProvider.createChat(updated)
            .andThen(chatMissingContactsCreator.invoke(remoteChat.participantsMsisdn))
            .andThen(updateLastMessageAndReports(remoteChat))
    }

    private fun saveLocalChat(remoteChat: Chat.Group): Completable = Completable.defer {
        // A new record takes historyIndex from the remote chat and a sortTimestamp of 0.
        val chat = createChatInfo(remoteChat, isNewChat = true)

        chatInfoProvider.createChat(chat)
            .andThen(chatMissingContactsCreator.invoke(remoteChat.participantsMsisdn))
            .andThen(updateLastMessageAndReports(remoteChat))
    }

    /**
     * Runs updateLastChatMessageIfNeeded first; the deferred block then reads the remote last
     * message at subscription time and passes the second item of its toLocalMessage(true) result
     * to updateMessageReports, completing without work when the message or that item is null.
     */
    private fun updateLastMessageAndReports(remoteChat: Chat): Completable {
        return chatInteractor.updateLastChatMessageIfNeeded(remoteChat)
            .andThen(Completable.defer {
                val lastMessage = remoteChat.lastMessage
                if (lastMessage != null) {
                    lastMessage
                        .toLocalMessage(true)
                        ?.second
                        ?.let { messageReportProvider.updateMessageReports(it) }
                        ?: Completable.complete()
                } else {
                    Completable.complete()
                }
            })
    }

    private fun createChatInfo(remoteChat: Chat.Group, sortTimestamp: Long = 0L, isNewChat: Boolean = false): ChatInfo {
        Timber.tag(TAG).d("createChatInfo() // chatId=${remoteChat.id}")
        // This side effect runs on every build, on both paths: a muted chat turns its group
        // notifications off, and an unmuted one turns them on.
        notificationSettingsUtils.setNotification(ProfileScope.Group(remoteChat.id), !remoteChat.mute)

        return ChatInfo(
            chatId = remoteChat.id,
            chatTitle = remoteChat.name,
            chatDescription = remoteChat.description,
            chatType = ChatType.GROUP,
            historyIndex = if (isNewChat) remoteChat.historyIndex else 0L,
            readHindex = remoteChat.readHindex,
            deletedHindex = remoteChat.deletedHindex,
            finalHindex = remoteChat.finalHindex,
            msgFirstUnreadIndex = remoteChat.msgFirstUnreadIndex,
            msgLastIndex = remoteChat.msgLastIndex,
            msgStartIndex = remoteChat.msgStartIndex,
            lastMessage = LastMessageDto(),
            unreadMessagesCount = remoteChat.unreadCounter,
            participantsMsisdn = remoteChat.participantsMsisdn,
            participantsCount = remoteChat.participantsMsisdn.size,
            backendAvatarId = remoteChat.chatAvatarId,
            isLeaved = remoteChat.state == Chat.State.UserRemoved,
            ownerMsisdn = remoteChat.ownerMsisdn,
            administratorsMsisdn = remoteChat.adminsMsisdn,
            sortTimestamp = sortTimestamp
        )
    }
}
