/*
 * Declares the Room queries on the ChatInfo table, some of which also read Message; Room generates
 * the code behind each method. Inserts replace conflicting rows. Reads come as blocking values,
 * Singles or Observables, and the Observables run again whenever a table they read changes. The
 * extended reads LEFT JOIN each chat's latest message through latestMessageLocalId, and they add
 * an unread-mention count from the companion constants. The hindex setters, except the replace
 * one, only let an index grow.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatMessagesConsistencyDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus

/**
 * The ChatInfo table: one row per chat, with its counters, history indices and the summary of its
 * last message. Chats are listed pinned first, then by sorting time, newest first; with
 * chatBotFirst the chat bots come before all others.
 */
@Dao
interface ChatInfoDao {

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so any column not filled in the
     * given ChatInfo (counters, indices) is overwritten, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatInfos(chats: List<ChatInfo>)

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatInfo(chat: ChatInfo): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceChatInfo(chat: ChatInfo)

    /**
     * Returns null when no chat has this id.
     */
    @Query("SELECT * FROM ChatInfo WHERE chatId = :chatId")
    fun getChatInfo(chatId: Long): ChatInfo?

    @Query("SELECT * FROM ChatInfo WHERE chatId = :chatId")
    fun getChatInfoAsSingle(chatId: Long): Single<ChatInfo>

    /**
     * With a list result, a missing chat gives an empty list; the Single<ChatInfo> form above
     * errors with Room's EmptyResultSetException instead.
     */
    @Query("SELECT * FROM ChatInfo WHERE chatId = :chatId")
    fun getChatInfoAsSingleAsList(chatId: Long): Single<List<ChatInfo>>

    /**
     * Re-queries after each ChatInfo change; while the chat row is absent, nothing is emitted.
     */
    @Query("SELECT * FROM ChatInfo WHERE chatId = :chatId")
    fun getChatInfoAsObservable(chatId: Long): Observable<ChatInfo>

    /**
     * LEFT JOIN keeps a chat whose latestMessageLocalId matches no message, and its m_ columns are
     * then NULL. Changes to ChatInfo or Message trigger a new emission.
     */
    @Query("SELECT c.*, $MENTIONS_FLAG, $MESSAGE_COLUMNS FROM ChatInfo c LEFT JOIN Message m ON m.localId = c.latestMessageLocalId WHERE c.chatId = :chatId")
    fun getChatInfoExtendedAsObservableAsList(chatId: Long): Observable<List<ChatInfoExtendedDto>>

    /**
     * isPinned DESC puts 1 before 0, so a pinned chat older than every other still comes first.
     */
    @Query("SELECT * FROM ChatInfo ORDER BY isPinned DESC, sortTimestamp DESC")
    fun getAllChatInfos(): List<ChatInfo>

    /**
     * Compares the stored chatType text with the literal 'private'.
     */
    @Query("SELECT * FROM ChatInfo WHERE chatType = 'private'")
    fun getAllPrivateChatInfos(): List<ChatInfo>

    @Query("SELECT * FROM ChatInfo ORDER BY isPinned DESC, sortTimestamp DESC")
    fun getAllChatInfosAsObservable(): Observable<List<ChatInfo>>

    /**
     * IFNULL counts a NULL isChatBot as 0, so such chats sort with the non-bot chats.
     */
    @Query("SELECT * FROM ChatInfo ORDER BY IFNULL(isChatBot, 0) DESC, isPinned DESC, sortTimestamp DESC")
    fun getAllChatInfosChatBotFirstAsObservable2(): Observable<List<ChatInfo>>

    @Query("""SELECT c.*, $MENTIONS_FLAG, $MESSAGE_COLUMNS FROM ChatInfo c LEFT JOIN Message m ON m.localId = c.latestMessageLocalId
        WHERE c.isDeleted = 0 AND (:showOnlyHumanChats = 0 OR IFNULL(c.isChatBot, 0) = 0)
        ORDER BY CASE WHEN :chatBotFirst THEN IFNULL(c.isChatBot, 0) ELSE 0 END DESC, c.isPinned DESC, c.sortTimestamp DESC""")
    /**
     * Deleted chats are always left out. With showOnlyHumanChats false the first test passes for
     * every chat; with true, only chats whose isChatBot is 0 or NULL remain. With chatBotFirst
     * false the CASE yields 0 for all rows, so order falls to pinned, then newest sortTimestamp.
     */
    fun getAllChatInfosWithMentionsChatBotFirstAsList(chatBotFirst: Boolean, showOnlyHumanChats: Boolean): List<ChatInfoExtendedDto>

    /**
     * With no bot chat the Single fails with Room's EmptyResultSetException.
     */
    @Query("SELECT * FROM ChatInfo WHERE isChatBot = 1 LIMIT 1")
    fun getChatWithBot(): Single<ChatInfo>

    /**
     * Emits 0 when no chat is a bot, never an error.
     */
    @Query("SELECT COUNT(*) FROM ChatInfo WHERE isChatBot = 1")
    fun containsChatBot(): Single<Int>

    /**
     * The list expands into one placeholder per string; each string is compared with the stored
     * participantsMsisdn value as a whole. Without an ORDER BY, which match LIMIT 1 keeps is
     * undefined, and no match fails the Single.
     */
    @Query("SELECT chatId FROM ChatInfo WHERE chatType = :type AND participantsMsisdn IN (:msisdns) LIMIT 1")
    fun getChatIdByMsisdnAsSingle(msisdns: List<String>, type: ChatType): Single<Long>

    /**
     * SUM over no rows is NULL; IFNULL turns that into 0, so the return never needs a null check.
     */
    @Query("SELECT IFNULL(SUM(unreadMessagesCount), 0) FROM ChatInfo WHERE isDeleted = 0")
    fun getTotalUnreadMessageCount(): Long

    /**
     * MAX over an empty table is NULL, which comes back as null.
     */
    @Query("SELECT MAX(historyIndex) FROM ChatInfo")
    fun getMaxHindex(): Long?

    /** Emits on every change of the table; the value itself is only a signal. */
    @Query("SELECT MAX(historyIndex) FROM ChatInfo")
    fun getMaxHindexObservable(): Observable<Long>

    /**
     * Null when the chat is absent or has no delivered date stored.
     */
    @Query("SELECT lastMessagedeliveredDate FROM ChatInfo WHERE chatId = :chatId")
    fun getLastMessageTimestamp(chatId: Long): Long?

    @Query("SELECT msgLastIndex, replaceHindex, deletedHindex FROM ChatInfo WHERE chatId = :chatId")
    fun getChatMessagesConsistency(chatId: Long): Observable<ChatMessagesConsistencyDto>

    /**
     * An unknown chatId matches no row, so nothing changes and no error is raised; the same holds
     * for the other single-chat UPDATEs below.
     */
    @Query("UPDATE ChatInfo SET avatarUri = :avatarPath WHERE chatId = :chatId")
    fun updateChatAvatarPath(chatId: Long, avatarPath: String?)

    @Query("UPDATE ChatInfo SET chatTitle = :chatTitle WHERE chatId = :chatId")
    fun updateGroupName(chatId: Long, chatTitle: String?)

    @Query("UPDATE ChatInfo SET backendAvatarId = :backendAvatarId, avatarUri = :avatarUri WHERE chatId = :chatId")
    fun updateGroupAvatar(chatId: Long, backendAvatarId: Long, avatarUri: String?)

    /**
     * The list and participantsCount are written as given; nothing here checks that the count
     * equals the list size.
     */
    @Query("UPDATE ChatInfo SET participantsMsisdn = :participantsMsisdn, participantsCount = :participantsCount WHERE chatId = :chatId")
    fun updateGroupParticipants(chatId: Long, participantsMsisdn: List<String>, participantsCount: Int)

    @Query("UPDATE ChatInfo SET administratorsMsisdn = :administratorsMsisdn WHERE chatId = :chatId")
    fun setAdministrators(chatId: Long, administratorsMsisdn: List<String>)

    @Query("UPDATE ChatInfo SET ownerMsisdn = :ownerMsisdn WHERE chatId = :chatId")
    fun setOwner(chatId: Long, ownerMsisdn: String)

    @Query("UPDATE ChatInfo SET isPinned = :isPinned WHERE chatId = :chatId")
    fun setChatIsPinned(chatId: Long, isPinned: Boolean)

    /** Returns the number of chats marked; an already deleted chat counts as none. */
    @Query("UPDATE ChatInfo SET isDeleted = 1, isVisible = 0 WHERE chatId = :chatId AND isDeleted = 0")
    fun setDeleted(chatId: Long): Int

    /**
     * Returns rows matched, so a chat that was already left still counts 1, unlike setDeleted.
     */
    @Query("UPDATE ChatInfo SET isLeaved = 1 WHERE chatId = :chatId")
    fun setLeaved(chatId: Long): Int

    /**
     * A null localId clears the stored value.
     */
    @Query("UPDATE ChatInfo SET lastCompletelyVisibleLocalId = :localId WHERE chatId = :chatId")
    fun setLastCompletelyVisibleLocalId(chatId: Long, localId: Long?): Int

    @Query("UPDATE ChatInfo SET unreadMessagesCount = :counter WHERE chatId = :chatId")
    fun updateChatCounterInfo(chatId: Long, counter: Long)

    /**
     * Same SQL as updateChatCounterInfo, but the Completable runs only when subscribed.
     */
    @Query("UPDATE ChatInfo SET unreadMessagesCount = :counter WHERE chatId = :chatId")
    fun updateChatCalendarCounterInfo(chatId: Long, counter: Int): Completable

    @Query("""UPDATE ChatInfo SET unreadMessagesCount = :counter, lastMessageisIncoming = :isIncoming, lastMessagebody = :body,
        lastMessagefileType = :fileType, lastMessagedeliveredDate = :deliveredDate, lastMessageexistence = :existence,
        lastMessagemessageStatus = :messageStatus WHERE chatId = :chatId""")
    /**
     * Overwrites the unread counter and every last-message field in one statement, so a partial
     * summary never shows; body must be non-null.
     */
    fun updateChatCounterAndLastMessageInfo(
        chatId: Long, counter: Long, isIncoming: Boolean?, body: String, fileType: MessageFileType?, deliveredDate: Long,
        existence: MessageExistence?, messageStatus: MessageStatus?
    )

    @Query("""UPDATE ChatInfo SET unreadMessagesCount = :counter, lastMessageisIncoming = :isIncoming, lastMessagebody = :body,
        lastMessagefileType = :fileType, lastMessagedeliveredDate = :deliveredDate, chatBotInfo = :chatBotInfo,
        lastMessageexistence = :existence WHERE chatId = :chatId""")
    /**
     * Unlike the method above, it also writes chatBotInfo and leaves lastMessagemessageStatus
     * untouched.
     */
    fun updateChatBotCounterAndLastMessageInfo(
        chatId: Long, counter: Long, isIncoming: Boolean?, body: String, fileType: MessageFileType?, deliveredDate: Long,
        chatBotInfo: String, existence: MessageExistence?
    )

    @Query("""UPDATE ChatInfo SET lastMessageisIncoming = :isIncoming, lastMessagebody = :body, lastMessagefileType = :fileType,
        lastMessagedeliveredDate = :deliveredDate, lastMessageexistence = :existence, lastMessagemessageStatus = :messageStatus
        WHERE chatId = :chatId""")
    /**
     * Leaves unreadMessagesCount unchanged.
     */
    fun updateChatLastMessageInfo(
        chatId: Long, isIncoming: Boolean?, body: String, fileType: MessageFileType?, deliveredDate: Long,
        existence: MessageExistence?, messageStatus: MessageStatus?
    )

    /** Updates only when the new message is not older than the stored one. */
    @Query("""UPDATE ChatInfo SET lastMessageisIncoming = :isIncoming, lastMessagebody = :body, lastMessagedeliveredDate = :deliveredDate,
        lastMessageexistence = :existence WHERE chatId = :chatId AND IFNULL(lastMessagedeliveredDate, 0) <= :deliveredDate""")
    /**
     * A NULL stored date counts as 0, so the first message always applies. With a stored date of
     * 100, a message at 90 returns 0 and changes nothing, while 100 or later returns 1.
     */
    fun updateChatCalendarLastMessageInfo(
        chatId: Long, isIncoming: Boolean?, body: String, deliveredDate: Long, existence: MessageExistence?
    ): Int

    /** The history index only grows. */
    @Query("UPDATE ChatInfo SET historyIndex = :historyIndex WHERE chatId = :chatId AND historyIndex < :historyIndex")
    fun setChatHindex(chatId: Long, historyIndex: Long)

    /**
     * The strict < means an equal value writes nothing. If the stored value is NULL the comparison
     * is not true, so nothing is written either. For example, stored 7: setting 5 keeps 7 and
     * setting 9 stores 9. The same guard applies to the two setters below.
     */
    @Query("UPDATE ChatInfo SET readHindex = :readHindex WHERE chatId = :chatId AND readHindex < :readHindex")
    fun setReadHindex(chatId: Long, readHindex: Long)

    @Query("UPDATE ChatInfo SET finalHindex = :finalHindex WHERE chatId = :chatId AND finalHindex < :finalHindex")
    fun setFinalHindex(chatId: Long, finalHindex: Long)

    @Query("UPDATE ChatInfo SET deletedHindex = :deletedHindex WHERE chatId = :chatId AND deletedHindex < :deletedHindex")
    fun setDeletedHindex(chatId: Long, deletedHindex: Long)

    /**
     * An absent chat makes the Single fail.
     */
    @Query("SELECT replaceHindex FROM ChatInfo WHERE chatId = :chatId")
    fun getReplaceHindex(chatId: Long): Single<Long>

    /**
     * Unlike the other hindex setters this one has no guard, so it can move the value back.
     */
    @Query("UPDATE ChatInfo SET replaceHindex = :replaceHindex WHERE chatId = :chatId")
    fun setReplaceHindex(chatId: Long, replaceHindex: Long)

    /**
     * Once messages up to possibleNewIndex are read, the first unread message can only be a later
     * one: a first unread index at or below it is moved past it.
     */
    @Query("""UPDATE ChatInfo SET msgFirstUnreadIndex = :possibleNewIndex + 1
        WHERE chatId = :chatId AND (msgFirstUnreadIndex IS NULL OR msgFirstUnreadIndex <= :possibleNewIndex)""")
    /**
     * Examples: first unread 5, read up to 8 gives 9; first unread 12 stays 12; NULL becomes 9.
     */
    fun updateFirstUnreadIndexByMaxReadIndex(chatId: Long, possibleNewIndex: Long)

    @Query("UPDATE ChatInfo SET lastTypingText = :lastTypingText WHERE chatId = :chatId")
    fun setLastTypingText(chatId: Long, lastTypingText: String?)

    /**
     * An absent chat makes the Single fail.
     */
    @Query("SELECT lastTypingText FROM ChatInfo WHERE chatId = :chatId")
    fun getLastTypingText(chatId: Long): Single<String>

    /** The quoted and the edited message are kept by their smsc message id. */
    @Query("UPDATE ChatInfo SET lastQuotedMessageId = :lastQuotedMessageId WHERE chatId = :chatId")
    fun setLastQuotedMessage(chatId: Long, lastQuotedMessageId: Long?)

    /**
     * When lastQuotedMessageId is NULL or the chat is absent, the subquery yields NULL, which
     * equals no smscMessageId, so the list is empty.
     */
    @Query("SELECT * FROM Message WHERE chatId = :chatId AND smscMessageId = (SELECT lastQuotedMessageId FROM ChatInfo WHERE chatId = :chatId)")
    fun getLastQuotedMessage(chatId: Long): Single<List<Message>>

    @Query("UPDATE ChatInfo SET lastEditMessageId = :lastEditMessageId WHERE chatId = :chatId")
    fun setLastEditMessage(chatId: Long, lastEditMessageId: Long?)

    /**
     * Resolved like getLastQuotedMessage: a NULL lastEditMessageId gives an empty list.
     */
    @Query("SELECT * FROM Message WHERE chatId = :chatId AND smscMessageId = (SELECT lastEditMessageId FROM ChatInfo WHERE chatId = :chatId)")
    fun getLastEditMessage(chatId: Long): Single<List<Message>>

    /**
     * Both constants are put into the query strings at compile time, so they must stay const. In
     * MENTIONS_FLAG a NULL status counts as unread, and a NULL domainMentionsScope fails the <>
     * test and is not counted. The m_ aliases keep message columns such as chatId and localId
     * apart from ChatInfo's own.
     */
    companion object {
        /** Unread incoming messages of the chat that mention the user. */
        const val MENTIONS_FLAG = "(SELECT COUNT(*) FROM Message u WHERE u.chatId = c.chatId AND u.isIncoming = 1 AND IFNULL(u.status, '') <> 'read' AND u.domainMentionsScope <> 'none') AS unreadMentionsFlag"

        /** The columns of the joined message m, under the prefix m_. */
        const val MESSAGE_COLUMNS = "m.localId AS m_localId, m.chatId AS m_chatId, m.messageIndex AS m_messageIndex, m.replaceHindex AS m_replaceHindex, m.messageIdForSorting AS m_messageIdForSorting, m.smscMessageId AS m_smscMessageId, m.serviceMessageId AS m_serviceMessageId, m.senderUserMsisdn AS m_senderUserMsisdn, m.recipientUserMsisdn AS m_recipientUserMsisdn, m.isIncoming AS m_isIncoming, m.channel AS m_channel, m.status AS m_status, m.statusCode AS m_statusCode, m.existence AS m_existence, m.body AS m_body, m.fileType AS m_fileType, m.fileId AS m_fileId, m.fileName AS m_fileName, m.fileSize AS m_fileSize, m.fileUri AS m_fileUri, m.fileLocalPath AS m_fileLocalPath, m.filePreviewId AS m_filePreviewId, m.filePreviewUri AS m_filePreviewUri, m.filePreviewLocalPath AS m_filePreviewLocalPath, m.fileUploadStatus AS m_fileUploadStatus, m.fileDownloadStatus AS m_fileDownloadStatus, m.postUnixTimestampInMs AS m_postUnixTimestampInMs, m.sentUnixTimestampInMs AS m_sentUnixTimestampInMs, m.deliveredUnixTimestampInMs AS m_deliveredUnixTimestampInMs, m.readUnixTimestampInMs AS m_readUnixTimestampInMs, m.replaceUnixTimestampInMs AS m_replaceUnixTimestampInMs, m.prevMessageId AS m_prevMessageId, m.nextMessageId AS m_nextMessageId, m.firstBySameUser AS m_firstBySameUser, m.lastBySameUser AS m_lastBySameUser, m.firstInDay AS m_firstInDay, m.firstInUnread AS m_firstInUnread, m.bodyView AS m_bodyView, m.quotedChatId AS m_quotedChatId, m.quotedMessageId AS m_quotedMessageId, m.quotedSmscMessageId AS m_quotedSmscMessageId, m.quotedText AS m_quotedText, m.isForwardedMessage AS m_isForwardedMessage, m.forwardedSenderMsisdn AS m_forwardedSenderMsisdn, m.forwardedChatId AS m_forwardedChatId, m.forwardedMessageId AS m_forwardedMessageId, m.forwardedSmscMessageId AS m_forwardedSmscMessageId, m.domainMentionsScope AS m_domainMentionsScope, m.isVisible AS m_isVisible, m.showAvatar AS m_showAvatar, m.calrec_id AS m_calrec_id, m.calrec_chatId AS m_calrec_chatId, m.calrec_messageId AS m_calrec_messageId, m.calrec_calId AS m_calrec_calId, m.calrec_eventStart AS m_calrec_eventStart, m.calrec_eventEnd AS m_calrec_eventEnd, m.calrec_eventRemind AS m_calrec_eventRemind, m.calrec_eventTitle AS m_calrec_eventTitle, m.calrec_eventPlace AS m_calrec_eventPlace, m.calrec_eventDescription AS m_calrec_eventDescription, m.calrec_needSync AS m_calrec_needSync, m.calrec_eventUrl AS m_calrec_eventUrl, m.calrec_eventRRule AS m_calrec_eventRRule, m.calrec_eventParentCalId AS m_calrec_eventParentCalId, m.calrec_eventExDates AS m_calrec_eventExDates, m.calrec_eventRecurrence AS m_calrec_eventRecurrence, m.calrec_eventLastModified AS m_calrec_eventLastModified"
    }
}
