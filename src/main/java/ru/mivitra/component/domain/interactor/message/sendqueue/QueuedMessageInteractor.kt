package ru.mivitra.component.domain.interactor.message.sendqueue

import io.reactivex.Completable
import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto
import ru.mivitra.cmp.plib.api.messages.ChatMessage

/**
 * The worker reports each send outcome here: succeeded, failed, postponed, or postponed with a new
 * requestId.
 */
interface QueuedMessageInteractor {

    /**
     * Получает список сообщений на отправку
     */
    fun getQueuedMessagesList(): List<QueuedMessageDto>

    /**
     * Добавляет сообщение в БД и создаёт для него таск на отправку
     */
    fun saveAndEnqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        isPrivateChat: Boolean,
    ): Completable

    /**
     * Can fail with TorronorException.NetworkTransportError. The worker treats that as code 522
     * and any other error as 520.
     */
    fun sendMessage(queuedMessage: QueuedMessageDto): Single<ChatMessage.Sent>

    fun sendSucceed(
        messageLocalId: Long,
        smscMessageId: Long,
        messageId: Long,
        sentUnixTimestampInMs: Long,
    )

    /**
     * Ids and timestamp are null when the server gave no answer. statusCode may be 520 or 522.
     */
    fun sendFailed(
        messageLocalId: Long,
        smscMessageId: Long?,
        messageId: Long?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence,
        statusCode: Int,
        chatId: Long,
    )

    fun sendPostponed(messageLocalId: Long)

    /**
     * Used after a 401, so the next attempt goes out under a fresh requestId.
     */
    fun sendPostponedWithNewRequestId(messageLocalId: Long)
}
