package ru.mivitra.component.domain.interactor.message.sendqueue

import io.reactivex.Completable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Entry point for queueing messages. The enqueue methods store messages in the database before
 * they are sent.
 */
interface QueuedMessageDispatcher {

    /**
     * Добавляет сообщение в БД, формирует из него таску и укладывает в очередь на отправку
     */
    fun enqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        isPrivateChat: Boolean,
    ): Completable

    /**
     * Добавляет сообщения в БД, формирует из них таски и укладывает в очередь на отправку
     */
    fun enqueueMessages(enqueuedMessageDto: List<EnqueuedMessageDto>): Completable

    /*
     * Запускает обработку очереди сообщений на отправку
     */
    fun dispatchQueuedMessages()

    /**
     * Same value as MessageSendWorker.LOG_TAG, so dispatcher and worker log under one tag.
     */
    companion object {
        const val TAG = "MessageQueue"
    }
}
