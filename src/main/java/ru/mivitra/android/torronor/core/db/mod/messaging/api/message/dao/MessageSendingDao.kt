package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Transaction

import java.net.HttpURLConnection.HTTP_OK

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessage
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.utils.addRefForward
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.utils.addRefQuoted
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.utils.generateQueuedMessage

/**
 * DAO для сообщений, которые ушли на отправку
 */
@Dao
abstract class MessageSendingDao constructor(db: RoomDatabase) {

    /**
     * Both DAOs are resolved once, when this DAO is constructed.
     */
    private val messageDao = MessagingDbComponent.provide(db).messageDao()
    private val insertMessageDao = MessagingDbComponent.provide(db).insertMessageDao()

    /**
     * Находит сообщения для отправки, соответствующие получаемому [messageLocalId]
     *
     * @param messageLocalId - локальный идентификатор сообщения (локальный из [MESSAGES_TABLE_NAME]), по которому делается выборка сообщения из списка отправки
     *
     */
    @Query("SELECT * FROM $MESSAGES_SENDING_TABLE_NAME WHERE messageLocalId = :messageLocalId")
    abstract fun getQueuedMessage(messageLocalId: Long): QueuedMessage?

    /**
     * Обновляет сообщение по результату отправки
     */
    @Query(
        """UPDATE OR REPLACE message SET statusCode = :statusCode, status = :status, messageIndex = :messageIndex, sentUnixTimestampInMs = :sentUnixTimestampInMs,
            messageIdForSorting = :messageIdForSorting, smscMessageId = :smscMessageId, existence = :existence WHERE localId = :localId"""
    )
    /**
     * Every listed column is overwritten, nulls included. Matching is by localId only.
     */
    abstract fun updateMessageByMessageSendResult(
        localId: Long,
        messageIndex: Long?,
        messageIdForSorting: Long?,
        smscMessageId: Long?,
        status: MessageStatus,
        statusCode: Int?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence
    ): Int


    /**
     * Обновляет статус элемента в таблице [MESSAGES_SENDING_TABLE_NAME]
     *
     * @param messageLocalId Локальный идентификатор сообщения
     * @param status Статус сообщения
     */
    @Query("UPDATE $MESSAGES_SENDING_TABLE_NAME SET status = :status WHERE messageLocalId = :messageLocalId")
    abstract fun updateQueuedMessageStatus(messageLocalId: Long, status: QueuedMessageStatus)

    /**
     * Добавляет информацию об очередном незаконченном исходящем сообщении в очередь сообщений на отправку
     * @param queuedMessage Сохраняемая запись об очередном незаконченном сообщении
     */
    @Insert
    abstract fun insertQueuedMessage(queuedMessage: QueuedMessage)

    /**
     * Удаляет сообщение из очереди - делает после получения подтверждения об отправке
     * @param messageLocalId Локальный идентификатор сообщения
     */
    @Query("DELETE FROM $MESSAGES_SENDING_TABLE_NAME WHERE messageLocalId = :messageLocalId")
    abstract fun removeMessageFromQueue(messageLocalId: Long)

    /**
     * Инкрементирует значение счётчика попыток доставки по сообщению, записанному в очереди
     * @param messageLocalId Локальный идентификатор сообщения
     */
    @Query("UPDATE $MESSAGES_SENDING_TABLE_NAME SET retry_count = retry_count + 1 WHERE messageLocalId = :messageLocalId ")
    abstract fun incrementRetryCounter(messageLocalId: Long)

    /**
     * Инкрементирует значение счётчика попыток доставки по сообщению, записанному в очереди, и заменяет значение локального идентификатора запроса
     * @param messageLocalId Локальный идентификатор сообщения
     * @param newRequestId Новый идентификатор запроса
     */
    @Query("UPDATE $MESSAGES_SENDING_TABLE_NAME SET retry_count = retry_count + 1, request_ids = '[' || :newRequestId || ']' WHERE messageLocalId = :messageLocalId ")
    abstract fun incrementRetryCounterAndChangeRequestId(messageLocalId: Long, newRequestId: Long)

    /**
     * Получает список исходящих сообщений для повторной попытки отправки
     */
    @Query("SELECT * FROM $MESSAGES_SENDING_TABLE_NAME JOIN MESSAGE on $MESSAGES_SENDING_TABLE_NAME.messageLocalId = MESSAGE.localId WHERE status != 'SEND_ERROR'")
    abstract fun getQueuedMessages(): List<QueuedMessageDto>

    /**
     * Writes only the message row, with no transaction of its own.
     */
    open fun updateMessageByMessageSendResultAndLinkedLists(
        localId: Long,
        messageIndex: Long?,
        messageIdForSorting: Long?,
        smscMessageId: Long?,
        status: MessageStatus,
        statusCode: Int?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence
    ) {
        updateMessageByMessageSendResult(
            localId, messageIndex, messageIdForSorting, smscMessageId, status, statusCode, sentUnixTimestampInMs, existence
        )
    }

    @Transaction
    open fun saveAndEnqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        chatType: ChatType,
        requestId: Long,
    ) {
        val unsavedMessageWithRefs = message
            .addRefQuoted(quotedMessage)
            .addRefForward(forwardedMessage)

        val savedMessageLocalId = insertMessageDao.insertMessageInList(unsavedMessageWithRefs)

        // Built from message itself, not unsavedMessageWithRefs, plus the local id just assigned.
        val queuedMessage = generateQueuedMessage(message, savedMessageLocalId, chatType, requestId)
        insertQueuedMessage(queuedMessage)
    }

    /**
     * Удаляет сообщение из очереди на отправку и заполняет его параметры сообщением с сервера
     *
     * @param messageLocalId - локальный идентификатор сообщения (локальный из MESSAGE_TABLE_NAME)
     * @param smscMessageId - серверный идентификатор сообщения (серверный из MESSAGE_TABLE_NAME)
     *
     */
    @Transaction
    open fun updateMessageAndQueueOnSendSucceed(
        messageLocalId: Long,
        smscMessageId: Long,
        messageIndex: Long,
        sentUnixTimestampInMs: Long
    ) {
        // @Transaction commits the queue removal and the row update together; if the update
        // throws, the removal is rolled back. The server messageIndex also becomes the sort value
        // stored in messageIdForSorting.
        removeMessageFromQueue(messageLocalId)
        updateMessageByMessageSendResult(
            localId = messageLocalId,
            messageIndex = messageIndex,
            messageIdForSorting = messageIndex,
            smscMessageId = smscMessageId,
            status = MessageStatus.SENT,
            statusCode = HTTP_OK,
            sentUnixTimestampInMs = sentUnixTimestampInMs,
            existence = MessageExistence.EXISTS
        )
    }

    /**
     * Ошибка при отправке сообщения
     *
     * @param messageLocalId - локальный id сообщения в рамках MESSAGES_TABLE_NAME
     * @param smscMessageId - клиентский id сообщения в рамках MESSAGES_TABLE_NAME
     * @param messageId - id сообщения на сервере в рамках MESSAGES_TABLE_NAME
     * @param sentUnixTimestampInMs - метка времени, с которой сообщение попало на сервер
     * @param existence - существование сообщения на сервере
     * @param statusCode - код, пришедший с сервера
     *
     */
    @Transaction
    open fun updateMessageAndQueueOnSendFailed(
        messageLocalId: Long,
        smscMessageId: Long?,
        messageId: Long?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence,
        statusCode: Int,
        chatId: Long,
    ) {
        // The queue row stays, marked ERROR, rather than being removed as on success.
        updateQueuedMessageStatus(messageLocalId, QueuedMessageStatus.ERROR)


        // The failed message's sort value is the chat's highest non-PUSH backendMessageId; an
        // empty chat or a query error gives 0. Example: backend ids 10 and 14, with 14 via PUSH,
        // give 10. blockingGet runs on the calling thread inside this transaction.
        val messageIdForSorting = messageDao.getMaxBackendMessageIndex(chatId).onErrorComplete()
            .toSingle(0L)
            .blockingGet()

        // The server id is stored as messageIndex and the status becomes SEND_ERROR.
        updateMessageByMessageSendResult(
            localId = messageLocalId,
            messageIdForSorting = messageIdForSorting,
            messageIndex = messageId,
            existence = existence,
            smscMessageId = smscMessageId,
            status = MessageStatus.SEND_ERROR,
            statusCode = statusCode,
            sentUnixTimestampInMs = sentUnixTimestampInMs
        )
    }


}
