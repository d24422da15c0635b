/*
 * Declares the operations on stored chat records. These cover per-chat draft state (typing text,
 * the edited or quoted message, the last visible local id), unread counters and last-message info,
 * several hindex values, avatar, title, participants and administrators, creation, deletion and
 * queries. Most writes return an RxJava Completable, so nothing runs until it is subscribed. Reads
 * come back as Single, Maybe or Observable. A few members return plain Int, Long or List values,
 * so they do their work on the caller's thread as soon as they are called.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface ChatInfoProvider {

    fun setLastTypingText(chatId: Long, lastTypingText: String?): Completable
    fun setLastEditMessage(
            chatId: Long,
            lastEditMessageId: Long?
    ): Completable

    fun setLastQuotedMessage(
            chatId: Long,
            lastQuotedMessageId: Long?
    ): Completable

    fun setLastCompletelyVisibleLocalId(
            chatId: Long,
            localId: Long?
    ): Completable

    fun updateChatCounterAndLastMessageInfo(chatId: Long, counter: Long, lastMsg: LastMessageDto): Completable
    fun updateChatBotCounterAndLastMessageInfo(chatId: Long, counter: Long, lastMsg: LastMessageDto, chatInfo: String): Completable
    /**
     * Unlike the neighbouring last-message updates, this returns a plain Int, so it runs when
     * called rather than on subscription.
     */
    fun updateChatCalendarLastMessageInfo(chatId: Long, lastMsg: LastMessageDto): Int
    fun getReplaceHindex(chatId: Long): Single<Long>
    fun setReplaceHindex(chatId: Long, replaceHindex: Long): Completable
    /**
     * Maybe, so the result may complete without a value instead of emitting a Long.
     */
    fun getMaxHindex(): Maybe<Long>
    fun setFinalHindex(chatId: Long, finalHindex: Long): Completable
    /**
     * Both flags default to false, so callers may omit either one.
     */
    fun getAllChatsWithMentions(
        isChatBotFirst: Boolean = false,
        showOnlyHumanChats: Boolean = false
    ): Observable<List<ChatInfoExtendedDto>>

    fun getPrivateChatIdByMsisdn(msisdn: String): Single<Long>
    fun updateGroupAvatar(chatId: Long, backendAvatarId: Long, avatarUri: String?): Completable

    fun updateChatAvatarPath(chatId: Long, avatarPath: String?): Completable
    fun updateGroupName(chatId: Long, chatTitle: String?): Completable
    fun updateGroupParticipants(chatId: Long, participantsMsisdn: List<String>, participantsCount: Int): Completable
    fun getChatInfo(chatId: Long): Single<ChatInfo>
    fun setAdministrator(chatId: Long, administratorsMsisdn: List<String>): Completable

    /**
     * Synchronous list read, in contrast to the Observable-based getAllChats below.
     */
    fun getAllChatsAsList(): List<ChatInfo>
    /**
     * Still callable, but each use raises a deprecation warning pointing to
     * ChatInfo.latestMessageLocalId.
     */
    @Deprecated("Last message attached via ChatInfo.latestMessageLocalId")
    fun updateLastChatMessageFromLocal(chatId: Long): Completable
    fun updateChatLastMessageInfo(chatId: Long, lastMsg: LastMessageDto): Completable

    fun updateChatCounterInfo(chatId: Long, counter: Long): Completable

    fun getAllChats(isChatBotFirst: Boolean = false): Observable<List<ChatInfo>>
    /**
     * Returns the count directly rather than through an Rx type, so it blocks the caller for the
     * duration of the read.
     */
    fun getTotalUnreadMessageCount(): Int
    fun createPrivateChat(chatInfo: ChatInfo): Completable
    fun setChatIsPinned(chatId: Long, isPinned: Boolean): Completable

    /**
     * The two List-typed variants can express zero rows, while getChatInfoAsObservable emits
     * ChatInfo values directly.
     */
    fun getChatInfoExtendedAsObservableAsList(chatId: Long): Observable<List<ChatInfoExtendedDto>>
    fun getChatInfoAsObservable(chatId: Long): Observable<ChatInfo>
    fun getChatInfoAsSingleAsList(chatId: Long): Single<List<ChatInfo>>

    /**
     * Both bot lookups return a nullable Single, so callers must handle null before subscribing.
     */
    fun containsChatBot(): Single<Int>?
    fun getChatWithBot(): Single<ChatInfo>?

    fun setChatHindex(chatId: Long, newHindex: Long): Completable
    fun setDeletedHindex(chatId: Long, deletedHindex: Long): Completable

    fun createChat(chatInfo: ChatInfo): Completable
    fun createDeletedChat(chat: ChatInfo): Completable

    fun deleteChats(chatIds: List<Long>): Completable
    fun setDeleted(chatId: Long): Completable

    fun saveChats(chats: List<ChatInfo>): Completable

    fun setReadHindex(chatId: Long, readHindex: Long): Completable
    fun updateChatCounterInfoByCache(chatId: Long): Completable
    fun updateChatCalendarCounterInfoByCache(chatId: Long): Completable
    fun setOwner(chatId: Long, ownerMsisdn: String): Completable

    fun setLeaved(chatId: Long): Completable

    /**
     * Метод для вставки ChatInfo в календарную БД
     *
     */
    @Suppress("FunctionName")
    fun insertChatInfoCalendar(chatInfo: ChatInfo): Long

    /**
     * The three draft getters return nullable Singles, and the message variants wrap their result
     * in a List.
     */
    fun getLastTypingText(chatId: Long): Single<String>?
    fun getLastEditMessage(chatId: Long): Single<List<Message>>?
    fun getLastQuotedMessage(chatId: Long): Single<List<Message>>?
    fun updateFirstUnreadIndexByMaxReadIndex(chatId: Long, possibleNewIndex: Long): Completable
}
