/*
 * Keeps the local chat database in step with the backend chat service. Most operations first ask
 * torronorService, then write the result through chatProvider, and chatSortingProvider moves a
 * chat in the list when its last message changes. updateChatCounter,
 * updateChatCounterAndLastMessage, refreshAllChatsCounters and deleteChat each end by refreshing
 * the unread badge. Chats that arrive from the backend are written by the handler that
 * chatHandlerFactory picks for them, and private chats can be created on demand for a number that
 * has none.
 */
package ru.mivitra.component.domain.interactor.chat

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.chat.handlers.ChatHandlerFactory
import ru.mivitra.component.domain.interactor.chat.handlers.PrivateChatHandler
import ru.mivitra.component.domain.interactor.chat.handlers.createChat
import ru.mivitra.component.domain.interactor.message.SendDeliveredStatusReportUseCase
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

/**
 * Chats kept in the local database in step with the backend: each remote chat is written by the
 * handler for its kind, counters and last messages follow the backend, and the unread badge is
 * refreshed after each counter change.
 */
class DefaultChatInteractor internal constructor(
    private val chatProvider: ChatInfoProvider,
    private val requestDelegate: RequestUpdatedChatsByHindexDelegate,
    private val chatSortingProvider: ChatSortingProvider,
    private val torronorService: TorronorBackend.ChatService,
    private val chatHandlerFactory: ChatHandlerFactory,
    private val chatsBadgeCounterInteractor: BadgeCounterInteractor,
    private val contactsRepo: ContactsRepo,
    private val messageProvider: MessageProvider,
    private val sendDeliveredStatusReportUseCase: SendDeliveredStatusReportUseCase,
) : ChatInteractor {

    override fun updateChatCounterAndLastMessage(chatId: Long, msg: ChatMessage.Content): Completable =
        updateChatCounterAndLastMessage(chatId, msg.toLastMessageDto())

    /**
     * Steps run strictly in order: fetch the backend counter, store it with msg, move the sorting
     * timestamp, refresh the badge. A failed backend call skips every local write.
     */
    override fun updateChatCounterAndLastMessage(chatId: Long, msg: LastMessageDto): Completable =
        torronorService.chatGetUnreadCounter(chatId)
            .flatMapCompletable { counter -> chatProvider.updateChatCounterAndLastMessageInfo(chatId, counter, msg) }
            .andThen(chatSortingProvider.updateSortingTimestamp(chatId))
            .andThen(chatsBadgeCounterInteractor.refresh())

    /**
     * Only an error from the local lookup triggers the backend fetch; the fetched chat is then
     * written through updateChat. A lookup that completes without error fetches nothing.
     */
    override fun createChatIfNotExists(chatId: Long): Completable =
        chatProvider.getChatInfo(chatId)
            .ignoreElement()
            .onErrorResumeNext { torronorService.chatGetInfo(chatId).flatMap(::updateChat).ignoreElement() }

    /**
     * Any lookup error, not only a missing chat, leads to creation when createIfDoesntExist is
     * true; otherwise the original error passes through.
     */
    override fun getPrivateChatIdByMsisdn(msisdn: String, createIfDoesntExist: Boolean): Single<Long> =
        chatProvider.getPrivateChatIdByMsisdn(msisdn)
            .onErrorResumeNext { error ->
                if (createIfDoesntExist) createPrivateChat(msisdn) else Single.error(error)
            }

    @Deprecated("Use contact x", ReplaceWith("createPrivateChat(contact: BriefContactDto)"))
    override fun createPrivateChat(contact: ContactsItem): Single<Long> = createPrivateChat(contact.msisdn.orEmpty())

    /** A number that is no known contact gets its chat straight from the backend. */
    override fun createPrivateChat(msisdn: String): Single<Long> = contactsRepo.getByMsisdn(msisdn)
        .flatMap { contact -> createPrivateChat(contact) }
        .onErrorResumeNext {
            // Reached on any error from the contact lookup or the contact path. Only the digits
            // are sent, so "+1 (23) 4-5" becomes "12345", and the new chat is stored locally
            // before its id is emitted.
            torronorService.chatCreatePrivate(msisdn.filter { it.isDigit() })
                .flatMap { chatId -> createChatIfNotExists(chatId).toSingleDefault(chatId) }
        }

    override fun createPrivateChat(contact: BriefContactDto): Single<Long> = PrivateChatHandler.createChat(contact)

    /**
     * Same backend-then-local order as updateChatCounterAndLastMessage, but the last message and
     * the sorting timestamp stay as they are.
     */
    override fun updateChatCounter(chatId: Long): Completable = torronorService.chatGetUnreadCounter(chatId)
        .flatMapCompletable { counter -> chatProvider.updateChatCounterInfo(chatId, counter) }
        .andThen(chatsBadgeCounterInteractor.refresh())

    override fun getMaxHindex(): Maybe<Long> = chatProvider.getMaxHindex()

    /**
     * The chat is marked deleted locally only after the backend accepts the deletion, so a backend
     * error leaves local state untouched.
     */
    override fun deleteChat(chatId: Long): Completable = torronorService.chatDelete(chatId)
        .ignoreElement()
        .andThen(chatProvider.setDeleted(chatId))
        .andThen(chatsBadgeCounterInteractor.refresh())

    /**
     * A null from the provider is read as a count of 0.
     */
    override fun containsChatBot(): Single<Int> = chatProvider.containsChatBot() ?: Single.just(0)

    /**
     * Emits the same chat it was given once the handler chosen for it has written it.
     */
    override fun updateChat(chat: Chat): Single<Chat> =
        chatHandlerFactory.createChatHandler(chat).update(chat).toSingleDefault(chat)

    override fun setLastQuotedMessage(chatId: Long, lastQuotedMessageId: Long?): Completable =
        chatProvider.setLastQuotedMessage(chatId, lastQuotedMessageId)

    override fun setLastEditMessage(chatId: Long, lastEditMessageId: Long?): Completable =
        chatProvider.setLastEditMessage(chatId, lastEditMessageId)

    override fun setLastTypingText(chatId: Long, lastTypingText: String): Completable =
        chatProvider.setLastTypingText(chatId, lastTypingText)

    /** Recounts every chat's unread messages from the local cache, then the badge. */
    override fun refreshAllChatsCounters(): Completable = Single.fromCallable { chatProvider.getAllChatsAsList() }
        .flatMapCompletable { chats ->
            Completable.merge(chats.map { chatProvider.updateChatCounterInfoByCache(it.chatId) })
        }
        .andThen(chatsBadgeCounterInteractor.refresh())

    /**
     * Takes the backend's last message and unread counter; without a last message the chat keeps
     * its newest local one. The newest local message is then reported delivered if it still needs it.
     */
    override fun updateLastChatMessageIfNeeded(chat: Chat): Completable {
        // Without a backend last message only the newest local message is applied, and its failure
        // is swallowed; the counter, sorting and delivery report are skipped.
        val lastMessage = chat.lastMessage
            ?: return chatProvider.updateLastChatMessageFromLocal(chat.id).onErrorComplete()
        // The delivery report comes after the counter, last message and timestamp are stored. A
        // missing local message or a report error completes quietly, but errors in the first two
        // writes still propagate.
        return chatProvider.updateChatCounterAndLastMessageInfo(chat.id, chat.unreadCounter, lastMessage.toLastMessageDto())
            .andThen(chatSortingProvider.updateSortingTimestamp(chat.id))
            .andThen(
                messageProvider.getLastExistsMessage(chat.id)
                    .doOnSuccess { sendDeliveredStatusReportUseCase(chat.id, chat is Chat.Private, it) }
                    .ignoreElement()
                    .onErrorComplete()
            )
    }

    override fun setChatHindex(chatId: Long, newHindex: Long): Completable =
        chatProvider.setChatHindex(chatId, newHindex)

    override fun requestUpdatedChatsFromBackend(hindex: Long): Observable<Chat> = requestDelegate(hindex)

    override fun chatReportTyping(chatId: Long, msisdn: String, isPrivateChat: Boolean, isTyping: Boolean) =
        torronorService.chatReportTyping(chatId, msisdn, isPrivateChat, isTyping)

    override fun chatsObserveTyping(chatId: Long?, msisdn: String?): Observable<ChatTyping> =
        torronorService.chatsObserveTyping(chatId, msisdn)

    /**
     * The local left flag is set only after the backend call succeeds.
     */
    override fun leaveChat(chatId: Long): Completable = torronorService.chatLeave(chatId)
        .ignoreElement()
        .andThen(chatProvider.setLeaved(chatId))

    /**
     * Deletion starts only after leaving succeeds, so a failed leave deletes nothing.
     */
    override fun leaveAndDeleteChat(chatId: Long): Completable = leaveChat(chatId).andThen(deleteChat(chatId))
}
