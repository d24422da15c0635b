/*
 * Room data access for the message table. It reads single rows and their neighbours, builds paged
 * DataSource factories for chat feeds and calendar periods, counts unread and mention flags, and
 * runs targeted UPDATE and DELETE statements keyed by chatId with messageIndex, localId or
 * messageId. Most members are SQL bound by Room. The few default methods combine them:
 * setStatusRead looks up a messageId before two dependent updates, and the chunked helpers split
 * long id lists into batches of SQLITE_MAX_VARIABLE_NUMBER so that no single statement binds too
 * many variables. Many filters compare status, existence and file_type against text literals.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import kotlin.math.max

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.AttachmentsWithoutFileInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ChatCountersDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageMinMaxIndexDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus

import timber.log.Timber

@Dao
interface MessageDao {
    /**
     * Returns every row of the chat except those whose existence is OBJECT_NOT_EXISTS, with no
     * ORDER BY, so callers cannot rely on feed order.
     */
    @Query("SELECT * FROM message WHERE chatId = :chatId AND existence <> 'OBJECT_NOT_EXISTS'")
    fun getVisibleMessages(chatId: Long): List<Message>

    /**
     * Room turns the count into a Boolean, so any matching row gives true and zero rows give
     * false; a null localId matches nothing in SQL and yields false.
     */
    @Query("SELECT COUNT(*) FROM message WHERE localId = :localId AND existence = 'EXISTS'")
    abstract fun isMessageVisible(localId: Long?): Single<Boolean>

    @Query("SELECT * FROM message WHERE localId = :localId")
    abstract fun getMessage(localId: Long): Message

    /**
     * Returns null when no row has this chat and index.
     */
    @Query("SELECT * FROM message WHERE messageIndex = :messageIndex AND chatId = :chatId")
    fun getMessage(chatId: Long, messageIndex: Long): Message?

    @Query("SELECT * FROM message WHERE localId = :id")
    fun getMessageAsSingle(id: Long): Single<Message>

    /**
     * Looks rows up by backendMessageId, not messageIndex, and keeps only those whose file_type
     * text is 'image'.
     */
    @Query("SELECT * FROM message WHERE chatId = :chatId AND backendMessageId = :messageId AND file_type = 'image'")
    fun getImageMessage(chatId: Long, messageId: Long, type: MessageFileType = MessageFileType.IMAGE): Single<Message>

    /**
     * Unlike getMessage(chatId, messageIndex), only rows with existence EXISTS qualify, and the
     * Single fails when nothing matches.
     */
    @Query("SELECT * FROM message WHERE messageIndex = :messageIndex AND chatId = :chatId AND existence = 'EXISTS'")
    fun getMessageWithChatMessageId(chatId: Long, messageIndex: Long): Single<Message>

    /**
     * The Observable runs the query again and emits whenever Room sees the message table change,
     * so a caller can wait for a row to reach expectedStatus.
     */
    @Query("SELECT * FROM message WHERE status = :expectedStatus AND chatId = :chatId AND messageIndex = :messageIndex")
    fun getMessageWithStatus(chatId: Long, messageIndex: Long, expectedStatus: MessageStatus): Observable<Message>

    @Query("""SELECT * FROM message 
        WHERE message.messageId = :id 
        AND isDeleted = 0
        ORDER BY messageIndex ASC""")
    /**
     * Matches by messageId across all chats, skips soft-deleted rows (isDeleted = 1) and orders by
     * messageIndex.
     */
    fun getMessagesWithCalRecAsSingle(id: Long?): Single<List<Message>>

    @Query("""SELECT * FROM message 
        WHERE message.chatId = :chatId 
        AND localId > :prevMessageId AND isDeleted = 0
        ORDER BY localId ASC LIMIT 1""")
    /**
     * Finds the next row in the chat by localId, not by messageIndex, skipping soft-deleted rows;
     * returns null when prevMessageId is the last. Example: with localIds 4, 7 (deleted) and 9,
     * prevMessageId 4 gives 9.
     */
    fun getNextMessage(chatId: Long, prevMessageId: Long): Message?

    @Query("""SELECT * FROM message 
        WHERE message.chatId = :chatId 
        AND localId < :localId AND isDeleted = 0
        ORDER BY localId DESC LIMIT 1""")
    /**
     * Mirror of getNextMessage: the highest localId below the given one in the chat, or null at
     * the start.
     */
    fun getPrevMessage(chatId: Long, localId: Long): Message?

    @Query("DELETE FROM message WHERE messageIndex = :messageIndex AND chatId = :chatId")
    abstract fun deleteMessage(messageIndex: Long, chatId: Long): Int

    /**
     * Room matches the entity by primary key and returns the number of rows removed, which is 0
     * when the row is already gone.
     */
    @Delete
    abstract fun deleteMessage(message: Message): Int

    @Delete
    abstract fun deleteMessages(messages: List<Message>): Int

    /**
     * Loads the whole table, across every chat, into memory.
     */
    @Query("SELECT * FROM message")
    abstract fun getAllMessages(): List<Message>

    /**
     * Returns null when the row is absent; setStatusRead relies on this to skip its updates.
     */
    @Query("SELECT messageId FROM message WHERE messageIndex = :messageIndex AND chatId = :chatId")
    fun getMessageId(chatId: Long, messageIndex: Long): Long?

    @Transaction
    @Query("SELECT * FROM message WHERE chatId = :chatId AND isDeleted = 0 ORDER BY messageIndex ASC")
    abstract fun getMessagesAsDataSourceWithoutDeleted(chatId: Long): DataSource.Factory<Int, Message>

    /**
     * Same ordering as the previous factory, but soft-deleted rows are kept.
     */
    @Transaction
    @Query("SELECT * FROM message WHERE chatId = :chatId ORDER BY messageIndex ASC")
    abstract fun getMessagesAsDataSourceWithDeleted(chatId: Long): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND isDeleted = 0 AND (NOT (status LIKE '%DELIVERY_EVENT')) AND messageId IN (:ids) ORDER BY messageIndex ASC
    """)
    /**
     * Excludes soft-deleted rows and any status ending in DELIVERY_EVENT, then keeps only
     * messageIds in ids. Each id binds one SQL variable and nothing here chunks the list, so it
     * must stay within SQLite's variable limit.
     */
    abstract fun getMessagesWithCalRecAsDataSource(chatId: Long, ids: List<Long>): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND (isDeleted = 1 OR (status LIKE '%DELETED')) ORDER BY messageIndex ASC
    """)
    /**
     * Inverse of the filtered feed: keeps rows that are soft-deleted or whose status ends in
     * DELETED.
     */
    abstract fun getMessagesWithCalRecAsDataSourceWithDeleted(chatId: Long): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND isDeleted = 0 AND (NOT (status LIKE '%_EVENT')) AND (NOT (status LIKE 'PLANNED')) ORDER BY messageIndex ASC
    """)
    /**
     * In LIKE the underscore matches any single character, so '%_EVENT' drops every status ending
     * in EVENT that has at least one character before it, DELIVERY_EVENT included. A LIKE on
     * 'PLANNED', which has no wildcards, acts as an equality test that ignores ASCII case.
     */
    abstract fun getMessagesWithCalRecAsDataSourceWithoutDeleted(chatId: Long): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND calDate BETWEEN :firstDate AND :lastDate
        AND isDeleted = 0 AND status LIKE 'PLANNED'
        ORDER BY messageIndex ASC
    """)
    /**
     * BETWEEN includes both ends, so a calDate equal to firstDate or lastDate is returned. Only
     * non-deleted PLANNED rows qualify.
     */
    abstract fun getPlannedMessagesWithCalRecForPeriodAsDataSource(chatId: Long, firstDate: Long, lastDate: Long): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND calDate BETWEEN :firstDate AND :lastDate
        AND isDeleted = 0
        AND (status LIKE 'PLANNED' OR type LIKE 'EVENT' OR type LIKE 'TASK')
        ORDER BY messageIndex ASC
    """)
    /**
     * Combines the planned rows with EVENT or TASK rows in the period, whatever their status.
     */
    abstract fun getAllMessagesWithCalRecForPeriodAsDataSource(chatId: Long, firstDate: Long, lastDate: Long): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND calDate BETWEEN :firstDate AND :lastDate
        AND isDeleted = 0
        AND NOT (status LIKE 'PLANNED')
        AND NOT (status LIKE '%DELIVERY_EVENT')
        AND (type LIKE 'EVENT' OR type LIKE 'TASK')
        ORDER BY messageIndex ASC
    """)
    /**
     * Keeps EVENT or TASK rows in the period that are no longer PLANNED and are not delivery
     * events; together with the planned query, this splits the period's calendar items by status.
     */
    abstract fun getHapennedMessagesWithCalRecForPeriodAsDataSource(chatId: Long, firstDate: Long, lastDate: Long): DataSource.Factory<Int, Message>

    @Transaction
    @Query("""SELECT * FROM message 
        WHERE chatId = :chatId AND calDate BETWEEN :firstDate AND :lastDate
        AND isDeleted = 0
        AND NOT (status LIKE 'PLANNED')
        AND NOT (status LIKE '%DELIVERY_EVENT')
        AND type LIKE 'REG'
        ORDER BY messageIndex ASC
    """)
    /**
     * Same filter as the previous query, but for type REG instead of EVENT or TASK.
     */
    abstract fun getCalRecForPeriod(chatId: Long, firstDate: Long, lastDate: Long): DataSource.Factory<Int, Message>

    @Query("""UPDATE message SET status = :status, sentTime = :sentUnixTimestampInMs, readTime = :readUnixTimestampInMs, deliveredTime = :deliveredUnixTimestampInMs
                WHERE chatId = :chatId AND messageIndex = :messageIndex""")
    /**
     * Overwrites status and all three timestamps in one statement, so a null argument clears the
     * stored value; returns the number of rows changed.
     */
    fun update1(
        chatId: Long, messageIndex: Long, readUnixTimestampInMs: Long?, deliveredUnixTimestampInMs: Long?, sentUnixTimestampInMs: Long?, status: MessageStatus?
    ): Int

    @Query("""UPDATE message SET existence = :existence
                WHERE chatId = :chatId AND messageIndex = :messageIndex AND existence <> :exExists""")
    /**
     * The exExists guard leaves rows whose existence is already EXISTS untouched, so this method
     * never moves a row out of EXISTS. Any other value can be replaced, null included.
     */
    fun updateExistence(
        chatId: Long,
        messageIndex: Long,
        existence: MessageExistence?,
        exExists: MessageExistence = MessageExistence.EXISTS
    ): Int

    @Transaction
    @Query(
        """UPDATE message SET status = :status
        WHERE  chatId = :chatId AND messageId = :messageId"""
    )
    /**
     * Keyed by messageId within the chat, not by messageIndex.
     */
    abstract fun updateMessageCalRecStatus(
        chatId: Long, messageId: Long, status: MessageStatus
    ): Int

    @Query(
        """UPDATE message SET status = :status
            WHERE chatId = :chatId AND messageIndex IN (:indexes)"""
    )
    /**
     * Binds one variable per index plus chatId and status; updateMessagesStatus keeps each list
     * within the chunk size.
     */
    abstract fun updateMessagesStatusQuery(
        chatId: Long, indexes: List<Long>, status: MessageStatus
    ): Int

    /**
     * Обновляет статус сообщений порциями, чтобы не превысить лимит переменных SQLite
     */
    fun updateMessagesStatus(chatId: Long, ids: List<Long>, status: MessageStatus): Int =
        ids.chunked(SQLITE_MAX_VARIABLE_NUMBER).map { updateMessagesStatusQuery(chatId, it, status) }.sum()

    @Query("""UPDATE message SET status = :status
                        WHERE chatId = :chatId AND messageIndex = :messageIndex""")
    abstract fun updateMessageStatus(chatId: Long, messageIndex: Long, status: MessageStatus): Int

    /**
     * Applies server read, delivered and sent times, status and existence to a batch. Returns the
     * largest messageIndex applied, or 0 for an empty batch or one with no usable rows.
     */
    fun updateMessagesMetaData(messages: List<Message>): Long {
        Timber.tag("STATUS_SYNC").d("updateMessagesMetaData($messages)")
        if (messages.isEmpty()) return 0
        // Starting at 0 keeps the result from going negative. With indexes 5, null and 9, the null
        // row is skipped and 9 is returned.
        var maxMessageIndex: Long = 0

        // Rows without a messageIndex cannot be addressed by these updates, and soft-deleted rows
        // keep what is stored.
        messages.filter {
            it.messageIndex != null && !it.isDeleted()
        }.forEach {
            val messageIndex = it.messageIndex!!
            maxMessageIndex = max(maxMessageIndex, messageIndex)
            // Each call is its own statement and the method has no @Transaction, so a failure
            // partway leaves the earlier messages already updated.
            update1(
                it.chatId, messageIndex, it.readUnixTimestampInMs, it.deliveredUnixTimestampInMs, it.sentUnixTimestampInMs, it.status
            )
            // Existence goes through the guarded update, so a row that is already EXISTS keeps
            // that value even if the incoming one differs.
            updateExistence(it.chatId, messageIndex, it.existence)
        }

        return maxMessageIndex
    }

    /**
     * Marks everything up to messageIndex as read, then flags the next unread message as
     * first_in_unread. Returns 1 when the message was found, whatever row counts the two updates
     * report, and 0 otherwise.
     */
    fun setStatusRead(chatId: Long, messageIndex: Long): Int {
        Timber.tag("STATUS_SYNC").d("setStatusRead($chatId, $messageIndex)")
        // The messageId is needed because updateFirstInUnreadForNextMessage finds its starting
        // point by messageId, not by index.
        val messageId = getMessageId(chatId, messageIndex)
        return if (messageId != null) {
            // Runs first so that unread rows at or below messageIndex are cleared before the next
            // unread one is flagged.
            updateStatusReadForMessages(chatId, messageIndex)
            updateFirstInUnreadForNextMessage(chatId, messageId)
            Timber.tag("STATUS_SYNC").d("updateStatusReadForMessages() and updateFirstInUnreadForNextMessage() are done")
            1
        } else {
            0
        }
    }

    /**
     * Устанавливает статус READ для всех вышестоящих в ленте сообщений
     * (т.е. отмечает ими прочитанные)
     */
    @Query("""UPDATE message SET status = :status, unread = 0
                        WHERE chatId = :chatId AND isDeleted = 0 AND messageIndex <= :messageIndex AND (unread = 1 OR status = 'DELIVERED')""")
    /**
     * A row qualifies if it is still unread or DELIVERED. For messageIndex 10, unread rows 3 and
     * 10 become READ while row 11 is untouched.
     */
    fun updateStatusReadForMessages(chatId: Long, messageIndex: Long, status: MessageStatus = MessageStatus.READ): Int

    /**
     * Находит ближайшее вышестоящее непрочитанное после указанного.
     * Обновляет у него first_in_unread
     */
    @Query(
        """UPDATE message SET first_in_unread = 1
            WHERE chatId = :chatId AND messageIndex = (SELECT MIN(messageIndex) FROM message
            WHERE chatId = :chatId AND messageIndex > (SELECT messageIndex FROM message WHERE messageId = :prevMessageId AND chatId = :chatId)
                AND isDeleted = 0 AND unread = 1)
        """
    )
    /**
     * If prevMessageId has no row, the inner SELECT yields NULL, the comparison is never true and
     * nothing is updated. The statement only sets the flag; it does not clear first_in_unread on
     * any other row.
     */
    abstract fun updateFirstInUnreadForNextMessage(chatId: Long, prevMessageId: Long, status: MessageStatus = MessageStatus.READ): Int

    /**
     * Устанавливает статус READ для всех сообщений чата [chatId]
     */
    @Query("""UPDATE message SET status = :status, unread = 0
                        WHERE chatId = :chatId AND isDeleted = 0 AND (unread = 1 OR status = 'DELIVERED')""")
    /**
     * Chat-wide form of updateStatusReadForMessages, with no index bound.
     */
    abstract fun setAllMessagesStatusRead(chatId: Long, status: MessageStatus = MessageStatus.READ): Int

    @Query(
        """UPDATE message SET  status = 'READ'
            WHERE calendarRecordId = :messageId AND chatId = :chatId AND status LIKE 'PLANNED'"""
    )
    /**
     * Matches rows whose calendarRecordId equals the given messageId, and flips only PLANNED ones
     * to READ.
     */
    abstract fun updateReadMessageWithCalRecAsRead(chatId: Long, messageId: Long): Int

    /**
     * With IGNORE, a conflicting insert leaves the existing row in place and Room returns -1 for
     * it.
     */
    @Deprecated(message = "use methods from  insertMessageDao")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertMessage(message: Message): Long

    @Deprecated(message = "use methods from  insertMessageDao")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertMessages(messages: List<Message>): List<Long>

    @Deprecated(message = "use methods from  insertMessageDao")
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertMessagesAsSingle(messages: List<Message>): Single<List<Long>>

    @Query("""SELECT * FROM message WHERE status = :defaultMessageStatus
          OR status = 'LOADING' OR status = 'PLANNED' ORDER BY messageIndex ASC""")
    /**
     * Reads across all chats for rows still OUTGOING, LOADING or PLANNED, lowest messageIndex
     * first.
     */
    abstract fun getOutgoingMessages(defaultMessageStatus: MessageStatus = MessageStatus.OUTGOING): Single<List<Message>>

    @Query("""SELECT backendMessageId FROM message WHERE chatId = :chatId
          AND (backendMessageChannel <> :pushChannel
          AND backendMessageId >= :start AND backendMessageId <= :end) ORDER BY backendMessageId ASC""")
    /**
     * Both bounds are inclusive. PUSH-channel rows are excluded, and so are rows with a NULL
     * channel, because <> against NULL is never true in SQL.
     */
    abstract fun getMessagesIdsInRange(chatId: Long, start: Long, end: Long, pushChannel: MessageChannel = MessageChannel.PUSH): List<Long>

    /**
     * Binds one variable per chat id. deleteAllMessagesInChats splits long lists, for example 2000
     * ids into 900, 900 and 200, and sums the three counts.
     */
    @Query("""DELETE FROM message WHERE chatId IN (:chatIds)""")
    abstract fun deleteAllMessagesInChatsQuery(chatIds: List<Long>): Int

    /**
     * Удаляет сообщения чатов порциями, чтобы не превысить лимит переменных SQLite
     */
    fun deleteAllMessagesInChats(chatIds: List<Long>): Int =
        chatIds.chunked(SQLITE_MAX_VARIABLE_NUMBER).map { deleteAllMessagesInChatsQuery(it) }.sum()

    /**
     * Returns backendMessageId values of existing image rows, highest first.
     */
    @Query("""SELECT backendMessageId FROM message WHERE file_type = 'image' AND chatId = :chatId AND existence = :existence ORDER BY backendMessageId DESC""")
    abstract fun getImageMessageIndexList(
        chatId: Long, type: MessageFileType = MessageFileType.IMAGE, existence: MessageExistence = MessageExistence.EXISTS
    ): Single<List<Long>>

    /**
     * Finds the next image by backendMessageId. As with getImageMessagePrev, the Single fails with
     * EmptyResultSetException when there is none.
     */
    @Query("""SELECT * FROM message WHERE backendMessageId > :messageId AND chatId = :chatId AND file_type LIKE 'image' ORDER BY backendMessageId ASC LIMIT 1""")
    abstract fun getImageMessageNext(chatId: Long, messageId: Long, type: MessageFileType = MessageFileType.IMAGE): Single<Message>

    @Query("""SELECT * FROM message WHERE backendMessageId < :messageId AND chatId = :chatId AND file_type LIKE 'image' ORDER BY backendMessageId DESC LIMIT 1""")
    abstract fun getImageMessagePrev(chatId: Long, messageId: Long, type: MessageFileType = MessageFileType.IMAGE): Single<Message>

    /**
     * Counts the unread flag, not the status.
     */
    @Query("""SELECT COUNT(*) FROM message WHERE chatId = :chatId AND unread = 1""")
    abstract fun getChatUnreadMessagesCount(chatId: Long): Int

    @Query("""SELECT backendMessageId FROM message WHERE chatId = :chatId AND isDeleted = 1""")
    abstract fun getChatDeletedMessages(chatId: Long): Maybe<List<Long>>

    /**
     * Excludes backendMessageId 0 and keeps only DELIVERED rows.
     */
    @Query("""SELECT backendMessageId FROM message WHERE backendMessageId <> 0 AND chatId = :chatId AND status LIKE 'DELIVERED'""")
    abstract fun getChatFinalMessages(chatId: Long): Maybe<List<Long>>

    /**
     * Counts only unread rows that carry a calendar date, meaning calDate is above 0.
     */
    @Query("""SELECT COUNT(*) FROM message WHERE chatId = :chatId AND unread = 1 AND calDate > 0""")
    abstract fun getChatUnreadCalRecMessagesCount(chatId: Long): Single<Int>

    @Query("""SELECT COUNT(*) FROM message WHERE chatId = :chatId AND unread_mention = 1""")
    abstract fun getChatUnreadMentionsMessagesCount(chatId: Long): Int

    /**
     * 'IN' has no wildcards, so this is an equality test on status.
     */
    @Query("""SELECT backendMessageId FROM message WHERE chatId = :chatId AND status LIKE 'IN'""")
    abstract fun getChatUnreadMessages(chatId: Long): Maybe<MutableList<Long>>

    /**
     * Returns the backendMessageId of the flagged row, or null when no row is flagged; with
     * several flagged rows, the first one the query yields is used.
     */
    @Query("""SELECT backendMessageId FROM message WHERE chatId = :chatId AND first_in_unread = 1""")
    abstract fun getFirstUnreadMessageIndex(chatId: Long): Long?

    @Query("""SELECT backendMessageId FROM message WHERE chatId = :chatId AND last_in_unread = 1""")
    abstract fun getLastUnreadMessageIndex(chatId: Long): Long?

    @Query("""SELECT COUNT(backendMessageId) as messagesCount, MAX(backendMessageId) as max, MIN(backendMessageId) as min, chatId FROM message WHERE chatId = :chatId AND existence = 'EXISTS'""")
    abstract fun getMinMaxIndex(chatId: Long): Maybe<MessageMinMaxIndexDto>

    /**
     * MAX over no rows gives NULL. MessageSendingDao falls back to 0 when nothing is emitted.
     */
    @Query("""SELECT MAX(backendMessageId) FROM message WHERE chatId = :chatId AND backendMessageChannel <> :excludedChannel""")
    abstract fun getMaxBackendMessageIndex(chatId: Long, excludedChannel: MessageChannel = MessageChannel.PUSH): Maybe<Long>

    /**
     * Returns the latest row by messageIndex whose existence equals the given value, EXISTS by
     * default.
     */
    @Query("""SELECT * FROM message WHERE chatId = :chatId AND existence = :existence ORDER BY messageIndex DESC LIMIT 1""")
    abstract fun getLastExistsMessage(chatId: Long, existence: MessageExistence = MessageExistence.EXISTS): Single<Message>

    /**
     * Picks the latest row whose existence is PROCESSED.
     */
    @Query("""SELECT * FROM message WHERE chatId = :chatId AND existence LIKE 'PROCESSED' ORDER BY messageIndex DESC LIMIT 1""")
    abstract fun getLastExistsOrDeletedMessage(chatId: Long): Single<Message>

    /**
     * The Maybe completes empty for a chat with no rows.
     */
    @Query("""SELECT * FROM message WHERE chatId = :chatId ORDER BY messageIndex DESC LIMIT 1""")
    abstract fun getLastMessage(chatId: Long): Maybe<Message>

    /**
     * This and the file updates below match by messageId (passed as smscMessageId); each overload
     * overwrites only its own columns, nulls included.
     */
    @Query("UPDATE message SET file_orig_local_path = :fileOriginalLocalPath WHERE messageId = :smscMessageId")
    abstract fun updateMessageFileLocalPath(smscMessageId: Long, fileOriginalLocalPath: String?): Int

    @Query(
        """UPDATE message SET file_orig_local_path = :fileOriginalLocalPath,
            file_preview_local_path = :filePreviewLocalPath
            WHERE messageId = :smscMessageId"""
    )
    abstract fun updateMessageFileInfo(
        smscMessageId: Long, fileOriginalLocalPath: String?, filePreviewLocalPath: String?
    ): Int

    @Query(
        """UPDATE message SET file_name = :fileName, file_size = :fileSize,
            file_orig_local_path = :fileLocalPath WHERE messageId = :smscMessageId"""
    )
    abstract fun updateMessageFileInfo(
        smscMessageId: Long, fileName: String?, fileSize: Long?, fileLocalPath: String?
    ): Int

    @Query("UPDATE message SET file_preview_local_path = :filePreviewLocalPath WHERE messageId = :smscMessageId")
    abstract fun updateMessageFileInfo(smscMessageId: Long, filePreviewLocalPath: String?): Int

    @Query(
        """UPDATE message SET file_name = :fileName, file_size = :fileSize, file_orig_uri = :fileUri,
            file_orig_local_path = :fileLocalPath, file_preview_uri = :filePreviewUri,
            file_preview_local_path = :filePreviewLocalPath WHERE messageId = :smscMessageId"""
    )
    abstract fun updateMessageFileInfo(
        smscMessageId: Long, fileName: String?, fileSize: Long?, fileUri: String?, fileLocalPath: String?, filePreviewUri: String?, filePreviewLocalPath: String?
    ): Int

    @Query("""UPDATE message SET file_upload_status = :fileUploadStatus WHERE messageId = :smscMessageId""")
    abstract fun setMessageFileUploadStatus(smscMessageId: Long, fileUploadStatus: MessageFileUploadStatus): Int

    /**
     * @param smscMessageId - id сообщения из таблицы messages
     * @param fileId - id, присвоенное серверу mediaphone
     */
    @Query("""UPDATE message SET file_id = :fileId, file_download_status = :newDownloadStatus WHERE messageId = :smscMessageId""")
    abstract fun setMessageFileDownloadStatus(smscMessageId: Long, fileId: Long, newDownloadStatus: MessageFileDownloadStatus): Int

    /**
     * The first two file conditions reduce to one, a preview or original URI without its local
     * path, because file_id > 0 and file_id = 0 or NULL cannot both hold. Such a row is returned
     * when its download status is AVAILABLE, or UNAVAILABLE with downloadTimestamp older than
     * expireThresholdMs, or UPLOADING with insertTimestamp that old. Times are in milliseconds:
     * with a 60000 threshold, a download stamped 120000 ms ago qualifies. Rows with a latitude are
     * skipped.
     */
    @Transaction
    @Query(
        """SELECT message.localId,
            message.messageId,
            message.chatId,
            message.messageIndex,
            message.text,
            message.datetime as date,
            message.contact as contactPhone,
            message.status,
            message.statusCode
        FROM message
        WHERE message.latitude is null AND (message.file_id > 0
        OR (message.file_preview_uri IS NOT NULL AND message.file_preview_local_path IS NULL)
        OR (message.file_orig_uri IS NOT NULL AND message.file_orig_local_path IS NULL))
        AND (message.file_id = 0
        OR message.file_id IS NULL
        OR (message.file_preview_uri IS NOT NULL AND message.file_preview_local_path IS NULL)
        OR (message.file_orig_uri IS NOT NULL AND message.file_orig_local_path IS NULL))
        AND (message.file_download_status = :available
        OR (message.file_download_status = :unavailable
            AND message.downloadTimestamp IS NOT NULL
            AND (message.downloadTimestamp + :expireThresholdMs < strftime('%s', 'now') * 1000))
            OR (message.file_download_status = :uploading
            AND message.insertTimestamp IS NOT NULL
            AND (message.insertTimestamp + :expireThresholdMs < strftime('%s', 'now') * 1000)))"""
    )
    abstract fun getMessagesWithoutFileInfo(
        expireThresholdMs: Long, available: MessageFileDownloadStatus = MessageFileDownloadStatus.AVAILABLE, unavailable: MessageFileDownloadStatus = MessageFileDownloadStatus.UNAVAILABLE, uploading: MessageFileDownloadStatus = MessageFileDownloadStatus.UPLOADING
    ): List<AttachmentsWithoutFileInfoDto>

    /**
     * Emits again after each change to the message table, so a caller can follow rows waiting for
     * upload.
     */
    @Transaction
    @Query("SELECT * FROM message WHERE file_upload_status = :forFileUploadStatus")
    abstract fun getMessagesWithFilesToUpload(forFileUploadStatus: MessageFileUploadStatus = MessageFileUploadStatus.NEED_TO_UPLOAD): Observable<List<Message>>

    /**
     * The subquery picks the largest localId among the chat's OUTGOING or SEND_ERROR messages,
     * with -1 added by UNION as a fallback row. The outer query returns that message's unread
     * flags only when at least one of them is set; otherwise there is no row and the Maybe
     * completes empty.
     */
    @Transaction
    @Query("""SELECT unread, unread_mention FROM message WHERE chatId = :chatId AND (unread = 1 OR unread_mention = 1) AND localId = (SELECT * FROM 
    (SELECT MAX(localId) FROM message WHERE chatId = :chatId  AND (status = 'OUTGOING' OR status LIKE '%SEND_ERROR'))
        UNION SELECT -1 ORDER BY localId DESC LIMIT 1)""")
    abstract fun getChatMessageCounters(chatId: Long): Maybe<ChatCountersDto>

    /**
     * Writes precomputed feed grouping flags and neighbour links for one row, found by localId;
     * nothing changes if that localId is absent.
     */
    @Query("UPDATE message SET first_in_day = :firstInDay, first_in_feed = :firstBySameUser, last_in_feed = :lastBySameUser,  prev_message_id= :prevMessageId, next_message_id= :nextMessageId WHERE localId = :messageLocalId")
    abstract fun updateFeedFlags(messageLocalId: Long, firstBySameUser: Boolean, lastBySameUser: Boolean, firstInDay: Boolean, prevMessageId: Long?, nextMessageId: Long?)

    companion object {
        // Chunk size for id lists: 900 keeps each batch below SQLite's historical default limit of
        // 999 bound variables, leaving room for extra parameters such as chatId and status.
        const val SQLITE_MAX_VARIABLE_NUMBER = 900
    }
}
