/*
 * Declares the chat operations the domain layer offers as RxJava streams: Completable for side
 * effects, Single or Maybe for one result, and Observable for backend updates and typing events.
 * Chats are addressed by Long ids and phone numbers by msisdn strings. One overload of
 * updateChatCounterAndLastMessage takes a remote ChatMessage.Content and the other a
 * LastMessageDto, the form that toLastMessageDto in Converters produces.
 */
package ru.mivitra.component.domain.interactor.chat

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.api.chats.ChatTyping
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.core.dto.contact.BriefContactDto

interface ChatInteractor {

    fun updateChatCounterAndLastMessage(chatId: Long, msg: ChatMessage.Content): Completable

    fun updateChatCounterAndLastMessage(chatId: Long, msg: LastMessageDto): Completable

    fun createChatIfNotExists(chatId: Long): Completable

    fun getPrivateChatIdByMsisdn(msisdn: String, createIfDoesntExist: Boolean): Single<Long>

    /**
     * Marked deprecated with a ReplaceWith that points to the BriefContactDto overload, so the IDE
     * can rewrite existing calls.
     */
    @Deprecated("Use contact x", ReplaceWith("createPrivateChat(contact: BriefContactDto)"))
    fun createPrivateChat(contact: ContactsItem): Single<Long>

    fun createPrivateChat(msisdn: String): Single<Long>

    fun createPrivateChat(contact: BriefContactDto): Single<Long>

    fun updateChatCounter(chatId: Long): Completable

    fun getMaxHindex(): Maybe<Long>

    fun deleteChat(chatId: Long): Completable

    fun containsChatBot(): Single<Int>

    fun updateChat(chat: Chat): Single<Chat>

    fun setLastQuotedMessage(chatId: Long, lastQuotedMessageId: Long?): Completable

    fun setLastEditMessage(chatId: Long, lastEditMessageId: Long?): Completable

    fun setLastTypingText(chatId: Long, lastTypingText: String): Completable

    fun refreshAllChatsCounters(): Completable

    fun updateLastChatMessageIfNeeded(chat: Chat): Completable

    fun setChatHindex(chatId: Long, newHindex: Long): Completable

    fun requestUpdatedChatsFromBackend(hindex: Long): Observable<Chat>

    /**
     * Unlike the other members it returns no stream, so the caller cannot subscribe to it or chain
     * on it.
     */
    fun chatReportTyping(chatId: Long, msisdn: String, isPrivateChat: Boolean, isTyping: Boolean)

    /**
     * Both filters default to null, so it can be called with no arguments; how null is read is up
     * to the implementation.
     */
    fun chatsObserveTyping(chatId: Long? = null, msisdn: String? = null): Observable<ChatTyping>

    fun leaveChat(chatId: Long): Completable

    fun leaveAndDeleteChat(chatId: Long): Completable
}
