/*
 * Synchronises one private chat received from the server into the local chat store. update looks
 * up the local ChatInfo by id and, if it is found, rebuilds the record from the remote data while
 * keeping locally tracked fields. If the lookup or any later step fails, it falls back to building
 * a fresh record and saving it. Both paths build the record through createChatInfo, which also
 * writes the partner contact's notification setting. Both paths end by asking ChatInteractor to
 * refresh the chat's last message.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.torronor.lib.android.utils.settings.NotificationSettingsUtils

import timber.log.Timber

class PrivateChatHandler(
    private val chatInfoProvider: ChatInfoProvider,
    private val contactsProvider: ContactsProvider,
    private val chatInteractor: ChatInteractor,
    private val notificationSettingsUtils: NotificationSettingsUtils,
) : ChatHandler<Chat.Private> {

    override fun update(remoteChat: Chat.Private): Completable {
        // onErrorResumeNext sits after flatMapCompletable, so a failure inside updateLocalChat
        // also triggers the create path, not only a failed lookup. That includes a failure in the
        // last-message refresh.
        return chatInfoProvider.getChatInfo(remoteChat.id)
            .doOnSubscribe { Timber.tag(TAG).d("Updating chat: ${remoteChat.id}") }
            .flatMapCompletable { updateLocalChat(remoteChat, it) }
            .onErrorResumeNext {
                Timber.tag(TAG)
                    .e("onErrorResumeNext: fallback stream creates a new chat: ${remoteChat.id}")
                saveLocalChat(remoteChat)
            }
    }

    private fun updateLocalChat(
        remoteChat: Chat.Private,
        localChat: ChatInfo
    ): Completable {
        // Rebuild the chat from the remote data, keeping the locally tracked state
        return Single.just(createChatInfo(remoteChat))
            .map {
                // Server values such as msgLastIndex and unreadMessagesCount come from the remote
                // chat, while the local readHindex, deletedHindex and finalHindex override the
                // remote ones. lastMessage is not carried over: it stays an empty LastMessageDto,
                // and the chain then calls updateLastChatMessageIfNeeded.
                it.copy(
                    historyIndex = localChat.historyIndex,
                    avatarUri = localChat.avatarUri,
                    readHindex = localChat.readHindex,
                    deletedHindex = localChat.deletedHindex,
                    finalHindex = localChat.finalHindex,
                    replaceHindex = localChat.replaceHindex,
                    lastMessage = LastMessageDto(),
                    lastQuotedMessageId = localChat.lastQuotedMessageId,
                    lastEditMessageId = localChat.lastEditMessageId,
                    lastCompletelyVisibleLocalId = localChat.lastCompletelyVisibleLocalId,
                    lastTypingText = localChat.lastTypingText,
                    sortTimestamp = localChat.sortTimestamp,
                    isSortTimestampApproximated = localChat.isSortTimestampApproximated,
                    latestMessageLocalId = localChat.latestMessageLocalId,
                )
            }
            .flatMapCompletable { chatInfoProvider.createPrivateChat(it) }
            .andThen(chatInteractor.updateLastChatMessageIfNeeded(remoteChat))
    }

    /**
     * Errors from createPrivateChat are logged and swallowed, so the last-message refresh still
     * runs. An error thrown while building the ChatInfo is not caught here and reaches the
     * subscriber of update.
     */
    private fun saveLocalChat(remoteChat: Chat.Private): Completable {
        return Single.just(remoteChat)
            .map { createChatInfo(remoteChat) }
            .flatMapCompletable { chatInfo ->
                chatInfoProvider.createPrivateChat(chatInfo)
                    .doOnError { err ->
                        Timber.tag(TAG).e(err, "savePrivateChat: $remoteChat\n$chatInfo")
                    }
                    .onErrorComplete()
            }
            .andThen(chatInteractor.updateLastChatMessageIfNeeded(remoteChat))
    }

    private fun createChatInfo(remoteChat: Chat.Private): ChatInfo {
        Timber.tag(TAG).d("createChatInfo() // chatId=${remoteChat.id}")

        // blockingGet blocks the thread the chain runs on until the contact lookup finishes, and
        // it rethrows a lookup error, which fails the surrounding stream.
        val contactsResList = contactsProvider
            .getByMsisdns(listOf(remoteChat.partnerMsisdn))
            .blockingGet()

        // The notification setting is written only when a contact matches the partner number,
        // using the first match. mute=true gives isEnabled=false.
        contactsResList.firstOrNull()?.let { contact ->
            notificationSettingsUtils.setNotification(
                scope = ProfileScope.Contact(contact.id, remoteChat.partnerMsisdn),
                isEnabled = !remoteChat.mute,
            )
        }

        // isLeaved is true only for State.UserRemoved. avatarUri is always null, so callers that
        // want to keep an avatar copy it back.
        return ChatInfo(
            chatId = remoteChat.id,
            chatType = ChatType.PRIVATE,
            chatTitle = remoteChat.partnerMsisdn,
            msgLastIndex = remoteChat.msgLastIndex,
            msgStartIndex = remoteChat.msgStartIndex,
            msgFirstUnreadIndex = remoteChat.msgFirstUnreadIndex,
            lastMessage = LastMessageDto(),
            readHindex = remoteChat.readHindex,
            unreadMessagesCount = remoteChat.unreadCounter,
            participantsMsisdn = listOf(remoteChat.partnerMsisdn),
            participantsCount = 1,
            avatarUri = null,
            deletedHindex = remoteChat.deletedHindex,
            finalHindex = remoteChat.finalHindex,
            isLeaved = remoteChat.state == Chat.State.UserRemoved
        )
    }

    @Suppress("SameParameterValue")
    private fun createMissingContactCompat(msisdn: String): Completable {
        return Completable.complete()
    }

    /**
     * The companion implements KoinComponent so that the createChat extension on it can resolve
     * dependencies with getKoin(). TAG is shared with that extension's logging.
     */
    companion object : KoinComponent {
        const val TAG = "CHAT.Private"
    }
}
