/*
 * Declares the contract of the message store. Writes cover inserts, updates, status and file-info
 * changes, and deletions. Reads come back in four forms: one-shot Singles, Maybes that may hold no
 * value, live Observables, and paging DataSource factories. Outgoing messages go through a queue:
 * saveAndEnqueueMessage stores a message under a request ID, getQueuedMessages reads the entries,
 * the retry counters are bumped between attempts, and the two send callbacks at the end report the
 * result. Depending on the method, a message is addressed by local ID, by chat ID with a message
 * index or ID, or by SMSC message ID.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.AttachmentsWithoutFileInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ChatCountersDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageMinMaxIndexDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto

/**
 * Provides and modifies info about [Message]s
 */
interface MessageProvider {

    /**
     * Synchronous: gives the new ID directly, while insertMessageCompletable reports only
     * completion and no ID.
     */
    fun insertMessage(message: Message): Long

    fun insertMessageCompletable(message: Message): Completable

    fun updateMessage(message: Message): Single<Int>

    fun updateMessages(messages: List<Message>): Completable

    fun insertMessagesAsSingle(messages: List<Message>): Single<List<Long>>

    /**
     * @return list with new messages IDs
     */
    fun insertOrUpdateLastMessage(message: Message): Single<List<Long>>

    /**
     *
     * Save and queue message
     * */
    fun saveAndEnqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        chatType: ChatType,
        requestId: Long
    ): Completable

    fun getMessageAsSingle(id: Long): Single<Message>

    fun getLastMessage(chatId: Long): Single<Message>

    fun getLastExistsMessage(chatId: Long): Single<Message>

    /** returns last visible message if exists and last hidden message */
    fun getLastExistsOrDeletedMessage(chatId: Long): Single<Message>

    fun isMessageVisible(localId: Long?): Single<Boolean>

    fun getMessageWithChatMessageId(chatId: Long, messageId: Long): Single<Message>

    /**
     * An Observable rather than a Single, so it can keep emitting while the caller waits for the
     * message to reach expectedStatus.
     */
    fun getMessageWithStatus(
        chatId: Long,
        messageId: Long,
        expectedStatus: MessageStatus
    ): Observable<Message>

    fun getUnreadMessagesCount(chatId: Long): Single<Long>

    fun getImageMessage(chatId: Long, messageId: Long): Single<Message>

    fun getImageMessageIndexList(chatId: Long): Observable<List<Long>>

    fun getImageMessagePrev(chatId: Long, messageId: Long): Single<Message>

    fun getImageMessageNext(chatId: Long, messageId: Long): Single<Message>

    fun setStatusForMessageIds(chatId: Long, ids: List<Long>, status: MessageStatus): Single<Int>

    /**
     * Keyed by SMSC message ID, like the file-info updates below, not by local ID or chat index.
     */
    fun setMessageFileUploadStatus(smscMessageId: Long, fileUploadStatus: MessageFileUploadStatus): Single<Int>

    /**
     * Unlike the upload setter, this one also takes a fileId, so its status is set per file.
     */
    fun setMessageFileDownloadStatus(smscMessageId: Long,
                                     fileId: Long,
                                     newDownloadStatus: MessageFileDownloadStatus): Completable

    /**
     * Paging factories keyed by Int position that give Message pages for the window between
     * firstDate and lastDate.
     */
    fun getAllMessagesWithCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message>

    fun getMessagesWithFilesToUpload(): Observable<List<Message>>

    fun getMessagesAsDataSource(chatId: Long): DataSource.Factory<Int, Message>

    /**
     * Returns a plain list with no reactive wrapper, unlike most reads here.
     */
    fun getQueuedMessages(): List<QueuedMessageDto>

    fun removeFromQueue(messageLocalId: Long): Completable

    fun getOutgoingMessages(): Single<List<Message>>

    fun incrementSendingRetryCounter(messageLocalId: Long)

    /**
     * Same as incrementSendingRetryCounter, but also replaces the request ID stored for the queued
     * message.
     */
    fun incrementSendingRetryCounterAndChangeRequestId(messageLocalId: Long, requestId: Long)

    /**
     * Both deleteMessage overloads are deprecated in favour of deleteMessageFromList, which finds
     * a message by chat and index and returns a Single.
     */
    @Deprecated(message = "use deleteMessageFromList ")
    fun deleteMessage(message: Message): Int

    @Deprecated(message = "use deleteMessageFromList ")
    fun deleteMessage(messageId: Long, chatId: Long): Int

    /**
     * Maybe results here may complete without a value, so callers must handle the empty case as
     * well as success.
     */
    fun getMinMaxIndex(chatId: Long): Maybe<MessageMinMaxIndexDto>

    /**
     * The only list read that returns a MutableList, which callers may change in place.
     */
    fun getChatUnreadMessages(chatId: Long): Maybe<MutableList<Long>>

    fun getChatDeletedMessages(chatId: Long): Maybe<List<Long>>

    fun getChatFinalMessages(chatId: Long): Maybe<List<Long>>

    fun getFirstUnreadMessageIndex(chatId: Long): Maybe<Long>

    fun getLastUnreadMessageIndex(chatId: Long): Maybe<Long>

    /**
     * Synchronous, and takes the range start to end within one chat.
     */
    fun getMissedMessageIdsInRange(chatId: Long, start: Long, end: Long): List<Long>

    fun getChatMessageCounters(chatId: Long): Maybe<ChatCountersDto>

    fun setAllMessagesStatusRead(chatId: Long): Single<Int>

    /** sets the local path of the message file
     **/
    fun updateMessageFileLocalPath(smscMessageId: Long, fileOriginalLocalPath: String?): Single<Int>

    /**
     * The four updateMessageFileInfo overloads are all keyed by SMSC message ID and differ only in
     * which file fields they accept.
     */
    fun updateMessageFileInfo(smscMessageId: Long, fileName: String?, fileSize: Long?, fileLocalPath: String?): Single<Int>

    fun updateMessageFileInfo(smscMessageId: Long, filePreviewLocalPath: String?): Single<Int>

    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileOriginalLocalPath: String?,
        filePreviewLocalPath: String?
    ): Single<Int>

    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileUri: String?,
        fileLocalPath: String?,
        filePreviewUri: String?,
        filePreviewLocalPath: String?
    ): Single<Int>

    fun getMessagesWithoutFileInfo(): List<AttachmentsWithoutFileInfoDto>

    fun updateMessageByCalRec(newMessage: Message): Completable

    /**
     * Deletion comes in four forms: by chat index, by a list of chat IDs, by local ID with only
     * completion reported, or removeMessageFromList by local ID with an Int result.
     */
    fun deleteMessageFromList(chatId: Long, messageIndex: Long): Single<Int>

    fun deleteMessagesFromList(chatId: Long, ids: List<Long>): Single<Int>

    fun deleteMessageFromListByLocalId(localId: Long): Completable

    fun removeMessageFromList(localId: Long): Single<Int>

    fun getMaxBackendMessageIndex(chatId: Long): Maybe<Long>

    fun getCalRecForPeriod(chatId: Long, firstDate: Long, lastDate: Long): DataSource.Factory<Int, Message>

    fun getMessagesWithCalRecAsSingle(calRecord: CalRecord): Single<List<Message>>

    fun getMessagesWithCalRecAsDataSource(chatId: Long, ids: List<Long>): DataSource.Factory<Int, Message>

    fun setMessageCalRecStatus(chatId: Long, messageId: Long, status: MessageStatus): Single<Int>

    fun updateReadMessagesMetaData(messages: List<Message>): Completable

    fun updateFinalMessagesMetaData(messages: List<Message>): Completable

    fun updateReadMessageWithCalRecAsRead(chatId: Long, messageId: Long): Int

    fun getPlannedMessagesWithCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message>

    fun getHapennedMessagesWithCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message>

    /**
     * Deprecated in favour of setStatusRead, which drops the status argument.
     */
    @Deprecated(message = "use setStatusRead")
    fun setStatus(chatId: Long, messageId: Long, status: MessageStatus): Single<Int>

    fun getRowNumber(chatId: Long): Single<Int>

    fun setStatusRead(chatId: Long, messageId: Long): Single<Int>

    /**
     * Called after a successful send with the IDs and send time it returned, all non-null.
     */
    fun updateMessageAndQueueOnSendSucceed(
        messageLocalId: Long,
        smscMessageId: Long,
        messageId: Long,
        sentUnixTimestampInMs: Long,
    )

    /**
     * After a failed send, the SMSC ID, message ID and timestamp are nullable, so they may be
     * missing. existence and statusCode describe the failure, and chatId gives the chat.
     */
    fun updateMessageAndQueueOnSendFailed(
        messageLocalId: Long,
        smscMessageId: Long?,
        messageId: Long?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence,
        statusCode: Int,
        chatId: Long
    )

    companion object {
        // 24 hours
        val messageUploadExpireThresholdMs = 86400000
    }
}
