/*
 * Abstract Room DAO for messages kept as a per-chat linked list through prevMessageId. Its
 * concrete overrides forward single and batch insert or update calls to helpers named
 * ...WithoutTransaction and updateMessageByCalRec; the batch methods carry no @Transaction, so
 * each message is written as a separate step. The abstract members are Room queries that find a
 * message's neighbours by messageIndex or by call-record start time, read visibility, and write
 * link fields such as prevMessageId and the display flags.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import io.reactivex.Completable
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatInfoDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.ChatLatestMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.InsertMessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import timber.log.Timber

/**
 * Работает с реализацией сообщений в виде связанного списка.
 */
abstract class InsertMessageAsLinkedListDao(roomDatabase: RoomDatabase) : InsertMessageDao {

    /**
     * Both components are resolved from the RoomDatabase given to the constructor, so the sibling
     * DAOs below work on the same database as this one.
     */
    internal val db = MessagingDbComponent.provide(roomDatabase)
    internal val coreDbComponent = CoreDbComponent.provide(roomDatabase)

    internal val messageDao: MessageDao = db.messageDao()
    internal val chatInfoDao: ChatInfoDao = db.chatInfoDao()
    internal val chatLatestMessageDao: ChatLatestMessageDao = db.chatLatestMessageDao()

    /**
     * Processes messages in list order and returns one result per input at the same position; an
     * empty list logs size 0 and returns an empty list.
     */
    override fun updateReplacedMessagesInList(messages: List<Message>): List<Int> {
        Timber.tag("COREDATA.updateMessage").d("updateMessagesInList. Messages size: " + messages.size)
        return messages.map { message -> updateMessageInListWithoutTransaction(message) }
    }

    override fun updateReplacedMessageInList(message: Message): Int {
        return updateMessageInListWithoutTransaction(message)
    }

    /**
     * Inserts each message in turn; the returned list is index-aligned with the input, so three
     * messages give three results.
     */
    override fun insertMessagesInList(messages: List<Message>): List<Long> {
        Timber.tag("COREDATA.insertMessage").d("insertMessagesInList. Messages size " + messages.size)
        return messages.map { message -> insertMessageInListWithoutTransaction(message) }
    }

    override fun insertMessageInList(message: Message): Long {
        return insertMessageInListWithoutTransaction(message)
    }

    override fun updateMessageByCalRecord(newMessage: Message): Long {
        return updateMessageByCalRec(newMessage)
    }

    /**
     * With IGNORE, an insert that hits a primary or unique key conflict is skipped and Room
     * returns -1 instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insertMessage(message: Message): Long

    /**
     * Same IGNORE rule; on a conflict the Completable still completes without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insertMessageCompletable(message: Message): Completable

    /**
     * Room matches the row by primary key and returns the number of rows changed, 0 when the
     * message is not stored.
     */
    @Update
    abstract override fun updateMessage(message: Message): Int

    /**
     * Only call-record messages of the chat, ordered by call start time, with localId breaking
     * ties so equal start times keep a stable order.
     */
    @Query("SELECT * FROM Message WHERE chatId = :chatId AND calrec_id IS NOT NULL ORDER BY calrec_eventStart ASC, localId ASC")
    abstract override fun findNextPreviousMessageByCalRec(chatId: Long): List<Message>

    /**
     * Получаем последнее сообщение чата
     */
    @Query("""SELECT * FROM Message WHERE chatId = :chatId AND localId <> :insertedId AND isVisible = 1
        ORDER BY IFNULL(messageIndex, 9223372036854775807) DESC, localId DESC LIMIT 1""")
    /**
     * IFNULL turns a null messageIndex into Long.MAX_VALUE, so unindexed messages sort as newest:
     * with visible indexes 5, 9 and one null, the null one is returned, highest localId first;
     * insertedId keeps the message being placed out of the result.
     */
    abstract override fun getLatestMessageInChat(chatId: Long, insertedId: Long): Message?

    /**
     * Получаем последнее сообщение чата с более ранней датой начала звонка
     */
    @Query("""SELECT * FROM Message WHERE chatId = :chatId AND localId <> :insertedId AND calrec_id IS NOT NULL
        AND calrec_id <> :calrecId AND calrec_eventStart <= :newCalrecEventStart ORDER BY calrec_eventStart DESC, localId DESC LIMIT 1""")
    /**
     * Returns the call record with the latest start time not after newCalrecEventStart, skipping
     * both the inserted row and rows sharing calrecId; ties go to the highest localId.
     */
    abstract override fun getLatestMessageByCalRecEventStartInChat(chatId: Long, newCalrecEventStart: Long, insertedId: Long, calrecId: Long): Message?

    /**
     * Получаем самое раннее сообщение чата
     */
    @Query("""SELECT * FROM Message WHERE chatId = :chatId AND localId <> :insertedId AND isVisible = 1
        ORDER BY IFNULL(messageIndex, 9223372036854775807) ASC, localId ASC LIMIT 1""")
    /**
     * With the same IFNULL trick in ascending order, the lowest messageIndex wins, and unindexed
     * messages come back only when no visible indexed message exists.
     */
    abstract override fun getEarliestMessageInChat(chatId: Long, insertedId: Long): Message?

    @Query("""UPDATE Message SET body = :body, replaceHindex = IFNULL(:replaceHindex, replaceHindex),
        replaceUnixTimestampInMs = :replaceUnixTimestampInMs WHERE chatId = :chatId AND messageIndex = :messageIndex""")
    /**
     * A null replaceHindex keeps the stored value through IFNULL, while a null body or timestamp
     * overwrites the column with NULL; returns the count of rows changed.
     */
    abstract override fun updateReplacedMessage(chatId: Long, messageIndex: Long, body: String?, replaceHindex: Long?, replaceUnixTimestampInMs: Long?): Int

    /**
     * A null messageIndex never satisfies the comparison in SQL, so unindexed messages are
     * skipped; with visible indexes 3, 7 and 10 and newMessageIndex 8, this returns 7.
     */
    @Query("""SELECT * FROM Message WHERE chatId = :chatId AND messageIndex < :newMessageIndex AND localId <> :insertedId
        AND isVisible = 1 ORDER BY messageIndex DESC LIMIT 1""")
    abstract override fun findPreviousMessageByIndex(chatId: Long, newMessageIndex: Long, insertedId: Long): Message?

    @Query("""SELECT * FROM Message WHERE chatId = :chatId AND messageIndex > :newMessageIndex AND localId <> :insertedId
        AND isVisible = 1 ORDER BY messageIndex ASC LIMIT 1""")
    /**
     * Mirror of the query above: with indexes 3, 7 and 10 and newMessageIndex 8, this returns 10.
     */
    abstract override fun findNextMessageByIndex(chatId: Long, newMessageIndex: Long, insertedId: Long): Message?

    @Query("SELECT isVisible FROM Message WHERE chatId = :chatId AND messageIndex = :messageIndex")
    abstract override fun isMessageVisible(chatId: Long, messageIndex: Long?): Boolean

    @Query("SELECT isVisible FROM Message WHERE localId = :localId")
    abstract override fun isMessageVisible(localId: Long?): Boolean

    /**
     * Writes the back link and the flags that depend on the previous message in one statement; the
     * showLogo parameter is stored in the showAvatar column.
     */
    @Query("""UPDATE Message SET prevMessageId = :prevMessageLocalId, showAvatar = :showLogo, firstInUnread = :firstInUnread,
        firstInDay = :firstInDay WHERE localId = :insertedId""")
    abstract override fun updateMessagePrevInfo(insertedId: Long, prevMessageLocalId: Long?, showLogo: Boolean, firstInUnread: Boolean, firstInDay: Boolean)

    @Query("UPDATE Message SET messageIdForSorting = :messageIdForSorting WHERE localId = :localId")
    abstract override fun updateMessageIdForSorting(messageIdForSorting: Long, localId: Long)

    @Query("SELECT * FROM Message WHERE localId = :localId")
    abstract override fun getByLocalId(localId: Long): Message?

    @Query("SELECT COUNT(*) FROM Message WHERE chatId = :chatId AND messageIndex = :messageIndex")
    abstract override fun doesMessageExist(chatId: Long, messageIndex: Long): Long

    /**
     * The channel must match as well; a null channel compares to NULL in SQL, which is never true,
     * so no row is returned.
     */
    @Query("SELECT * FROM Message WHERE chatId = :chatId AND messageIndex = :messageIndex AND channel = :channel LIMIT 1")
    abstract override fun getMessageByPushIfExists(messageIndex: Long, chatId: Long, channel: MessageChannel?): Message?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insertCalRec(message: Message): Completable

}
