/*
 * Exposes chat messages stored in a Room database as paging factories, RxJava streams and plain
 * calls, by forwarding to DAOs from the core and messaging components built on one RoomDatabase.
 * Reads mostly return DAO results directly, and the provider adds routing (negative chat ids,
 * deleted-message visibility), null-to-empty wrapping and a raw cursor query for the visible row.
 * Writes are wrapped in deferred Single or Completable sources, so the DAO work runs at
 * subscription, on whatever scheduler the caller chooses. Before some inserts and enqueues,
 * messages of bot chats are rewritten through a parser looked up from the chat's stored bot type.
 * Sending state (queue, retries, success or failure) goes through a separate sending DAO.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider

import androidx.paging.DataSource
import androidx.room.RoomDatabase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.AttachmentsWithoutFileInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ChatCountersDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageMinMaxIndexDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.helpers.BotMessageToCoreMessageMapper
import ru.mivitra.torronor.shared.android.bot.BotMessageParserFactory
import ru.mivitra.shared.utils.rx.switchIf

import timber.log.Timber

/**
 * Holds no mutable state of its own: every field is a component or DAO built from the one
 * RoomDatabase passed in, so all queries and writes share that database.
 */
internal class DbMessageProvider(
    private val roomDatabase: RoomDatabase
) : MessageProvider {

    /**
     * Only used to read the params flag that decides whether deleted messages appear in the paged
     * list.
     */
    private val coreDb: CoreDbComponent = CoreDbComponent.provide(roomDatabase)
    private val messagingDbComponent = MessagingDbComponent.provide(roomDatabase)
    private val messageDao = messagingDbComponent.messageDao()
    private val messageSendingDao = messagingDbComponent.messageSendingDao()

    private val chatLastMessageDao = messagingDbComponent.chatLatestMessageDao()

    /**
     * Chooses one of three paged queries: a negative chat id always gets the calendar-record query
     * without deleted rows, regardless of the visibility flag; otherwise the flag picks the
     * with-deleted or without-deleted query.
     */
    override fun getMessagesAsDataSource(chatId: Long): DataSource.Factory<Int, Message> {
        return when {
            chatId < 0L -> messageDao.getMessagesWithCalRecAsDataSourceWithoutDeleted(chatId)
            coreDb.params.areDeletedMessagesVisible -> messageDao.getMessagesAsDataSourceWithDeleted(chatId)
            else -> messageDao.getMessagesAsDataSourceWithoutDeleted(chatId)
        }
    }

    override fun getMessagesWithCalRecAsDataSource(chatId: Long, ids: List<Long>): DataSource.Factory<Int, Message> {
        return messageDao.getMessagesWithCalRecAsDataSource(chatId, ids)
    }

    override fun getMessagesWithCalRecAsSingle(calRecord: CalRecord): Single<List<Message>> {
        return messageDao.getMessagesWithCalRecAsSingle(calRecord.id)
    }

    override fun getAllMessagesWithCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message> {
        return messageDao.getAllMessagesWithCalRecForPeriodAsDataSource(chatId, firstDate, lastDate)
    }

    override fun getPlannedMessagesWithCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message> {
        return messageDao.getPlannedMessagesWithCalRecForPeriodAsDataSource(chatId, firstDate, lastDate)
    }

    override fun getHapennedMessagesWithCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message> {
        return messageDao.getHapennedMessagesWithCalRecForPeriodAsDataSource(chatId, firstDate, lastDate)
    }

    override fun getLastMessage(chatId: Long): Single<Message> {
        // The DAO returns a Maybe; toSingle turns an empty result (chat with no messages) into a
        // NoSuchElementException error instead of a value.
        return messageDao.getLastMessage(chatId).toSingle()
    }

    override fun getMessageAsSingle(id: Long): Single<Message> {
        return messageDao.getMessageAsSingle(id)
    }

    override fun getLastUnreadMessageIndex(chatId: Long): Maybe<Long> {
        // Deferred so the blocking DAO read runs per subscription rather than when the Maybe is
        // built; a null index becomes an empty Maybe, not an error.
        return Maybe.defer {
            val result = messageDao.getLastUnreadMessageIndex(chatId)
            result?.let { Maybe.just(it) } ?: Maybe.empty()
        }
    }

    /**
     * Same deferral and null-to-empty handling as the last-unread lookup, only for the first
     * unread index.
     */
    override fun getFirstUnreadMessageIndex(chatId: Long): Maybe<Long> {
        return Maybe.defer {
            val result = messageDao.getFirstUnreadMessageIndex(chatId)
            result?.let { Maybe.just(it) } ?: Maybe.empty()
        }
    }

    override fun getLastExistsMessage(chatId: Long): Single<Message> {
        // Passes the EXISTS value explicitly, so only messages with that existence state are
        // candidates.
        return messageDao.getLastExistsMessage(chatId, MessageExistence.EXISTS)
    }

    override fun getLastExistsOrDeletedMessage(chatId: Long): Single<Message> {
        return messageDao.getLastExistsOrDeletedMessage(chatId)
    }

    override fun getMaxBackendMessageIndex(chatId: Long): Maybe<Long> {
        return messageDao.getMaxBackendMessageIndex(chatId)
    }

    override fun getMessageWithStatus(
        chatId: Long,
        messageId: Long,
        expectedStatus: MessageStatus
    ): Observable<Message> {
        return messageDao.getMessageWithStatus(chatId, messageId, expectedStatus)
    }

    override fun getMessageWithChatMessageId(chatId: Long, messageId: Long): Single<Message> {
        return messageDao.getMessageWithChatMessageId(chatId, messageId)
    }

    override fun getOutgoingMessages(): Single<List<Message>> {
        return messageDao.getOutgoingMessages()
    }

    /**
     * Returns the 0-based position of the chat's last completely visible message in the list
     * ordered as the query sorts it, or 0 when no row matches.
     */
    override fun getRowNumber(chatId: Long): Single<Int> = Single.fromCallable {
        // Ordering: rows whose messageIdForSorting is NULL come first (IS NULL gives 1 for them,
        // sorted DESC), then higher sort ids, then higher localIds; this must match the order the
        // list is shown in or the position is wrong.
        roomDatabase.query(
            """
                    SELECT 
                      m.localId,
                      ci.lastCompletelyVisibleLocalId
                    FROM Message m
                    JOIN ChatInfo ci ON ci.chatId = m.chatId 
                    WHERE m.chatId = ?
                    ORDER BY
                        m.messageIdForSorting IS NULL DESC,
                        m.messageIdForSorting DESC,
                        m.localId DESC
                """,
            arrayOf(chatId)
        ).use {
            val messageLocalIdColumn = it.getColumnIndex("localId")
            val lastCompletelyVisibleLocalIdColumn = it.getColumnIndex("lastCompletelyVisibleLocalId")
            // Example: rows come back with localIds 9 (null sort id), 7, 5 and
            // lastCompletelyVisibleLocalId is 5; the loop matches on the third row and returns
            // position 2. The use block closes the cursor on every return path.
            while (it.moveToNext()) {
                if (it.getLong(messageLocalIdColumn) == it.getLong(lastCompletelyVisibleLocalIdColumn))
                    return@fromCallable it.position
            }
            return@fromCallable 0
        }
    }

    /**
     * Takes the chat id from the first message only and applies that chat's parser to every
     * message, so the list is expected to belong to a single chat; an empty list is returned as
     * is.
     */
    private fun parseIfBotMessage(messages: List<Message>): List<Message> {
        val message = messages.firstOrNull() ?: return messages

        val chatId = message.chatId

        // A blocking DAO read, so this function runs on the thread of whoever calls it.
        val chatInfo = messagingDbComponent
            .chatInfoDao()
            .getChatInfo(chatId)

        val isChatBot = chatInfo
            ?.isChatBot == true

        if (!isChatBot) return messages // not bot

        val botType = chatInfo?.chatBotType
            ?: return messages // cant identify bot type

        val parser = BotMessageParserFactory
            .getChatbotMessageParser(botType)
            ?: return messages // cant find bot parser

        // Unlike parseMessageWithChatBot, which only replaces the body text, this maps whole
        // messages through the bot mapper.
        val mapper = BotMessageToCoreMessageMapper(parser)
        return messages.map(mapper::map)
    }

    override fun insertMessagesAsSingle(messages: List<Message>): Single<List<Long>> {
        // Bot parsing happens inside the callable, so the chat-info lookup and insert both run at
        // subscription.
        return Single.fromCallable {
            messagingDbComponent.insertMessageDao()
                .insertMessagesInList(
                    messages = parseIfBotMessage(messages)
                )
        }
    }

    /**
     * Parses the single message eagerly, on the caller's thread at call time, and builds two
     * deferred sources: an insert and an update of the chat's latest-message content.
     */
    override fun insertOrUpdateLastMessage(message: Message): Single<List<Long>> {
        val parsedMessages = parseIfBotMessage(listOf(message))

        val insert = insertMessagesAsSingle(parsedMessages)
        val update = updateLastMessageContent(parsedMessages.firstOrNull())

        // The predicate is true only for an insert result of exactly one id equal to -1, e.g.
        // listOf(-1L); listOf(5L), an empty list or listOf(-1L, 3L) do not match.
        return switchIf(insert, update) {
            it.size == 1 && it.first() == -1L
        }
    }

    /**
     * Yields a one-element list: the number of updated rows as a Long, or -1 when there is no
     * message, so the result has the same shape as an insert result.
     */
    private fun updateLastMessageContent(message: Message?): Single<List<Long>> {
        return Single.defer {
            val result = message?.let {
                chatLastMessageDao.updateLastMessageContent(it).toLong()
            } ?: -1L
            Single.just(listOf(result))
        }
    }

    /**
     * Synchronous; the body of a bot-chat message is replaced by the parser's extracted text
     * before the insert, and the DAO's returned id is passed through.
     */
    override fun insertMessage(message: Message): Long {
        return messagingDbComponent.insertMessageDao()
            .insertMessageInList(
                message = parseMessageWithChatBot(message)
            )
    }

    /**
     * Passes the message to the DAO unchanged, with no bot parsing.
     */
    override fun insertMessageCompletable(message: Message): Completable {
        return messagingDbComponent.insertMessageDao()
            .insertMessageCompletable(message)
    }

    override fun getCalRecForPeriod(chatId: Long, firstDate: Long, lastDate: Long): DataSource.Factory<Int, Message> {
        TODO("Not yet implemented")
    }

    /**
     * Deferred so the log line and the update run on each subscription; the Single emits the DAO's
     * returned count.
     */
    override fun setStatusRead(chatId: Long, messageIndex: Long): Single<Int> {
        return Single.defer {
            Timber.tag("COREDATA.updateMessage")
                .d("set status read chatId: $chatId, messageIndex: $messageIndex")
            Single.just(messageDao.setStatusRead(chatId, messageIndex))
        }
    }

    /**
     * Same pattern as setStatusRead, but for all messages of the chat in one DAO call.
     */
    override fun setAllMessagesStatusRead(chatId: Long): Single<Int> {
        return Single.defer {
            Timber.tag("COREDATA.updateMessages")
                .d("set status read for all messages chatId: $chatId")
            Single.just(messageDao.setAllMessagesStatusRead(chatId))
        }
    }

    /**
     * The DAO count is widened to Long to fit the interface.
     */
    override fun getUnreadMessagesCount(chatId: Long): Single<Long> {
        return Single.fromCallable { messageDao.getChatUnreadMessagesCount(chatId).toLong() }
    }

    /**
     * Each status setter emits the DAO's returned count for the given chat and message id(s).
     */
    override fun setStatus(chatId: Long, messageId: Long, status: MessageStatus): Single<Int> {
        return Single.fromCallable { messageDao.updateMessageStatus(chatId, messageId, status) }
    }

    override fun setMessageCalRecStatus(chatId: Long, messageId: Long, status: MessageStatus): Single<Int> {
        return Single.fromCallable { messageDao.updateMessageCalRecStatus(chatId, messageId, status) }
    }

    override fun setStatusForMessageIds(
        chatId: Long,
        ids: List<Long>,
        status: MessageStatus
    ): Single<Int> {
        return Single.fromCallable { messageDao.updateMessagesStatus(chatId, ids, status) }
    }

    /**
     * Issues one DAO delete per id and sums the returned counts; an empty list gives 0 without
     * touching the database. The calls are separate, not grouped into one transaction here.
     */
    override fun deleteMessagesFromList(chatId: Long, ids: List<Long>): Single<Int> {
        return Single.fromCallable {
            ids.map {
                messagingDbComponent.deleteMessageDao()
                    .deleteMessageFromList(chatId, it)
            }.sum()
        }
    }

    override fun deleteMessageFromList(chatId: Long, messageIndex: Long): Single<Int> {
        return Single.fromCallable {
            messagingDbComponent
                .deleteMessageDao()
                .deleteMessageFromList(chatId, messageIndex)
        }
    }

    /**
     * Goes through the delete DAO's dequeue-and-remove method, so the message leaves both the
     * outgoing queue and the list, keyed by local id.
     */
    override fun removeMessageFromList(localId: Long): Single<Int> {
        return Single.fromCallable {
            messagingDbComponent
                .deleteMessageDao().dequeueAndRemoveOutgoingMessage(localId)
        }
    }

    override fun deleteMessageFromListByLocalId(localId: Long): Completable {
        // fromCallable here discards the DAO's returned count; the Completable only signals
        // completion or error.
        return Completable.fromCallable {
            messagingDbComponent
                .deleteMessageDao().deleteMessageFromListByLocalId(localId)
        }
    }

    override fun updateMessage(message: Message): Single<Int> {
        return Single.fromCallable {
            messagingDbComponent.insertMessageDao().updateMessage(message)
        }
    }

    /**
     * Writes the list through the insert DAO's replaced-messages update; the Completable ignores
     * any returned value.
     */
    override fun updateMessages(messages: List<Message>): Completable {
        return Completable.fromCallable {
            messagingDbComponent
                .insertMessageDao()
                .updateReplacedMessagesInList(messages)
        }
    }

    /**
     * The four updateMessageFileInfo overloads and updateMessageFileLocalPath all key the row by
     * smscMessageId, log under the CHAT/FILE tag and emit the DAO's returned count; they differ
     * only in which file columns they pass.
     */
    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileUri: String?,
        fileLocalPath: String?,
        filePreviewUri: String?,
        filePreviewLocalPath: String?
    ): Single<Int> {
        return Single.fromCallable {
            Timber.tag("CHAT/FILE").d("updateMessageFileInfo1 size: $fileSize, fileLocalPath=$fileLocalPath")
            messageDao.updateMessageFileInfo(
                smscMessageId,
                fileName,
                fileSize,
                fileUri,
                fileLocalPath,
                filePreviewUri,
                filePreviewLocalPath
            )
        }
    }

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileLocalPath: String?
    ): Single<Int> {
        return Single.fromCallable {
            Timber.tag("CHAT/FILE").d("updateMessageFileInfo2 size: $fileSize, fileLocalPath=$fileLocalPath")
            messageDao.updateMessageFileInfo(smscMessageId, fileName, fileSize, fileLocalPath)
        }
    }

    override fun updateMessageFileLocalPath(
        smscMessageId: Long,
        fileOriginalLocalPath: String?
    ): Single<Int> {
        return Single.fromCallable {
            Timber.tag("CHAT/FILE").d("updateMessageFileLocalPath fileOriginalLocalPath=$fileOriginalLocalPath")
            messageDao.updateMessageFileLocalPath(smscMessageId, fileOriginalLocalPath)
        }
    }

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        filePreviewLocalPath: String?
    ): Single<Int> {
        return Single.fromCallable {
            Timber.tag("CHAT/FILE").d("updateMessageFileInfo3 filePreviewLocalPath=$filePreviewLocalPath")
            messageDao.updateMessageFileInfo(smscMessageId, filePreviewLocalPath)
        }
    }

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileOriginalLocalPath: String?,
        filePreviewLocalPath: String?
    ): Single<Int> {
        return Single.fromCallable {
            Timber.tag("CHAT/FILE").d("updateMessageFileInfo4 fileOriginalLocalPath=$fileOriginalLocalPath")
            messageDao.updateMessageFileInfo(smscMessageId, fileOriginalLocalPath, filePreviewLocalPath)
        }
    }

    override fun getMessagesWithFilesToUpload(): Observable<List<Message>> {
        return messageDao.getMessagesWithFilesToUpload()
    }

    override fun getMessagesWithoutFileInfo(): List<AttachmentsWithoutFileInfoDto> {
        // The threshold is the current time minus the provider's expiry constant; e.g. now
        // 1,000,000 ms and a 60,000 ms constant give 940,000, which the DAO query receives as its
        // time bound.
        val timeThreshold = System.currentTimeMillis() - MessageProvider.messageUploadExpireThresholdMs
        return messageDao.getMessagesWithoutFileInfo(timeThreshold)
    }

    /**
     * fromAction ignores any DAO result; the status is keyed by both the server message id and the
     * file id.
     */
    override fun setMessageFileDownloadStatus(
        smscMessageId: Long,
        fileId: Long,
        newDownloadStatus: MessageFileDownloadStatus
    ): Completable {
        return Completable.fromAction {
            messageDao.setMessageFileDownloadStatus(smscMessageId, fileId, newDownloadStatus)
        }
    }

    override fun setMessageFileUploadStatus(
        smscMessageId: Long,
        fileUploadStatus: MessageFileUploadStatus
    ): Single<Int> {
        return Single.fromCallable {
            messageDao.setMessageFileUploadStatus(smscMessageId, fileUploadStatus)
        }
    }

    /**
     * Both delete overloads are synchronous and return the DAO's count; note the (messageId,
     * chatId) argument order of the second.
     */
    override fun deleteMessage(message: Message): Int {
        return messageDao.deleteMessage(message)
    }

    override fun deleteMessage(messageId: Long, chatId: Long): Int {
        return messageDao.deleteMessage(messageId, chatId)
    }

    /**
     * These chat lookups return the DAO's Maybe unchanged, so an empty or erroring result comes
     * straight from the query.
     */
    override fun getChatMessageCounters(chatId: Long): Maybe<ChatCountersDto> {
        return messageDao.getChatMessageCounters(chatId)
    }

    override fun getChatUnreadMessages(chatId: Long): Maybe<MutableList<Long>> {
        return messageDao.getChatUnreadMessages(chatId)
    }

    override fun getChatDeletedMessages(chatId: Long): Maybe<List<Long>> {
        return messageDao.getChatDeletedMessages(chatId)
    }

    override fun getChatFinalMessages(chatId: Long): Maybe<List<Long>> {
        return messageDao.getChatFinalMessages(chatId)
    }

    /**
     * An empty list is a no-op. Otherwise the chat id comes from the first message, metadata for
     * all messages is written first, and the indexes the DAO returns from that write are then
     * marked read in that chat; the read step depends on the result of the metadata step.
     */
    override fun updateReadMessagesMetaData(messages: List<Message>): Completable {
        return Completable.fromAction {
            if (messages.isNotEmpty()) {
                val chatId = messages.first().chatId
                val indexesToMarkAsRead = messageDao
                    .updateMessagesMetaData(messages)
                messageDao.setStatusRead(chatId, indexesToMarkAsRead)
            }
        }
    }

    override fun updateReadMessageWithCalRecAsRead(chatId: Long, messageId: Long): Int {
        return messageDao.updateReadMessageWithCalRecAsRead(chatId, messageId)
    }

    /**
     * Same metadata write as the read path, without the follow-up read-status update.
     */
    override fun updateFinalMessagesMetaData(messages: List<Message>): Completable {
        return Completable.fromAction {
            messageDao.updateMessagesMetaData(messages)
        }
    }

    /**
     * Only the main message goes through bot parsing; the quoted and forwarded messages are handed
     * to the sending DAO unchanged.
     */
    override fun saveAndEnqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        chatType: ChatType,
        requestId: Long
    ): Completable {
        return Completable.fromAction {
            messageSendingDao.saveAndEnqueueMessage(
                message = parseMessageWithChatBot(message),
                quotedMessage = quotedMessage,
                forwardedMessage = forwardedMessage,
                chatType = chatType,
                requestId = requestId
            )
        }
    }

    /**
     * Looks up chat info by the message's chat id and returns the message untouched unless the
     * chat is a bot chat with a known type and a parser is found.
     */
    private fun parseMessageWithChatBot(message: Message): Message {
        val chatId = message.chatId

        val chatInfo = messagingDbComponent
            .chatInfoDao()
            .getChatInfo(chatId)

        val isChatBot = chatInfo
            ?.isChatBot == true

        if (!isChatBot) return message // not bot

        val botType = chatInfo?.chatBotType
            ?: return message // cant identify bot type

        val parser = BotMessageParserFactory
            .getChatbotMessageParser(botType)
            ?: return message // cant find bot parser

        // If the parser extracts text, a copy with the new body is returned; a null extraction
        // keeps the original message, body included.
        return parser.extractMessageText(message.body, message.isIncoming)
            ?.let { message.copy(body = it) }
            ?: message
    }

    /**
     * Synchronous read of the outgoing queue; callers must keep it off the main thread.
     */
    override fun getQueuedMessages(): List<QueuedMessageDto> {
        return messageSendingDao.getQueuedMessages()
    }

    override fun removeFromQueue(messageLocalId: Long): Completable {
        return Completable.fromAction {
            messageSendingDao.removeMessageFromQueue(messageLocalId)
        }
    }

    /**
     * Synchronous; the interface's messageId argument is passed to the DAO as messageIndex.
     */
    override fun updateMessageAndQueueOnSendSucceed(
        messageLocalId: Long,
        smscMessageId: Long,
        messageId: Long,
        sentUnixTimestampInMs: Long
    ) {
        messageSendingDao.updateMessageAndQueueOnSendSucceed(
            messageLocalId = messageLocalId,
            smscMessageId = smscMessageId,
            messageIndex = messageId,
            sentUnixTimestampInMs = sentUnixTimestampInMs
        )
    }

    /**
     * Both retry helpers are synchronous; the second also stores a new request id alongside the
     * retry count.
     */
    override fun incrementSendingRetryCounter(messageLocalId: Long) {
        messageSendingDao.incrementRetryCounter(messageLocalId)
    }

    override fun incrementSendingRetryCounterAndChangeRequestId(
        messageLocalId: Long,
        requestId: Long
    ) {
        messageSendingDao.incrementRetryCounterAndChangeRequestId(
            messageLocalId = messageLocalId,
            newRequestId = requestId
        )
    }

    /**
     * Server-side ids and the sent time are nullable here, unlike the success path, and the status
     * code, existence and chat id are forwarded as given.
     */
    override fun updateMessageAndQueueOnSendFailed(
        messageLocalId: Long,
        smscMessageId: Long?,
        messageId: Long?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence,
        statusCode: Int,
        chatId: Long
    ) {
        messageSendingDao.updateMessageAndQueueOnSendFailed(
            messageLocalId = messageLocalId,
            smscMessageId = smscMessageId,
            messageId = messageId,
            sentUnixTimestampInMs = sentUnixTimestampInMs,
            existence = existence,
            statusCode = statusCode,
            chatId = chatId
        )
    }

    /**
     * Builds every index from start to end inclusive and removes the ones the DAO found. Example:
     * start 10, end 14, stored [10, 12, 14] gives [11, 13]. When start is greater than end the
     * range is empty and so is the result; a wide range builds a list of every index in memory.
     */
    override fun getMissedMessageIdsInRange(chatId: Long, start: Long, end: Long): List<Long> {
        val messages = messageDao.getMessagesIdsInRange(chatId, start, end)
        return (start..end).toList() - messages
    }

    override fun getMinMaxIndex(chatId: Long): Maybe<MessageMinMaxIndexDto> {
        return messageDao.getMinMaxIndex(chatId)
    }

    /**
     * The nullable local id is passed straight to the DAO, which decides what a null id yields.
     */
    override fun isMessageVisible(localId: Long?): Single<Boolean> {
        return messageDao.isMessageVisible(localId)
    }

    /**
     * The next, previous and current image lookups all return the DAO's Single directly, keyed by
     * chat and message id.
     */
    override fun getImageMessageNext(chatId: Long, messageId: Long): Single<Message> {
        return messageDao.getImageMessageNext(chatId, messageId)
    }

    override fun getImageMessagePrev(chatId: Long, messageId: Long): Single<Message> {
        return messageDao.getImageMessagePrev(chatId, messageId)
    }

    override fun getImageMessage(chatId: Long, messageId: Long): Single<Message> {
        return messageDao.getImageMessage(chatId, messageId)
    }

    /**
     * Emits the image index list at once, then again after each change in the chat's consistency
     * value.
     */
    override fun getImageMessageIndexList(chatId: Long): Observable<List<Long>> {
        // подписываться на bd update, после которого данные в бд глобально
        // консистентны
        val chatMessagesConsistency = messagingDbComponent.chatInfoDao()
            .getChatMessagesConsistency(chatId)
            .distinct()
            .throttleLatest(1, TimeUnit.SECONDS, Schedulers.io())

        // distinct drops repeated consistency values, throttleLatest lets at most one through per
        // second (keeping the latest), and each one triggers a query delayed by one second;
        // flatMapSingle does not wait for earlier queries, so results can overlap.
        return chatMessagesConsistency
            .flatMapSingle {
                messageDao.getImageMessageIndexList(chatId)
                    .delaySubscription(1, TimeUnit.SECONDS)
            }
            // и сразу подтягиваем медиа, до того как данные консистентны в бд
            .startWith(messageDao.getImageMessageIndexList(chatId).toObservable())
    }

    /**
     * Replaces the stored message through the insert DAO's calendar-record update; the Completable
     * carries no result.
     */
    override fun updateMessageByCalRec(newMessage: Message): Completable {
        return Completable.fromAction {
            messagingDbComponent
                .insertMessageDao()
                .updateMessageByCalRecord(newMessage)
        }
    }
}
