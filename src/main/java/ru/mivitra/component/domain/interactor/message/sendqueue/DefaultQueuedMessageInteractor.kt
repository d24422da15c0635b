/*
 * Connects the send queue to message storage and to the backend message service. Saving a message
 * stores it with a fresh request id and then updates the chat's sorting timestamp. The outcome
 * methods pass each send result to MessageProvider, either to finish the entry or to bump its
 * retry counter. sendMessage converts a queued entry into the backend's outgoing form and sends
 * it. Request ids come from one shared SecureRandom.
 */
package ru.mivitra.component.domain.interactor.message.sendqueue

import io.reactivex.Completable
import io.reactivex.Single
import java.security.SecureRandom
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.message.helpers.toPlibOutgoingMessage

class DefaultQueuedMessageInteractor(
    private val messageProvider: MessageProvider,
    private val messagesService: TorronorBackend.MessageService,
    private val chatSortingProvider: ChatSortingProvider,
) : QueuedMessageInteractor {

    override fun saveAndEnqueueMessage(
        message: Message,
        quotedMessage: Message?,
        forwardedMessage: Message?,
        isPrivateChat: Boolean
    ): Completable {
        // createRequestId runs when this method is called, not on subscription, so each call gets
        // its own id, including each split piece from the dispatcher. The sorting timestamp is
        // updated only after the save completes, and a failed save skips it.
        return messageProvider.saveAndEnqueueMessage(
            message,
            quotedMessage,
            forwardedMessage,
            if (isPrivateChat) ChatType.PRIVATE else ChatType.GROUP,
            createRequestId()
        ).andThen(chatSortingProvider.updateSortingTimestamp(message.chatId))
    }

    override fun sendSucceed(
        messageLocalId: Long,
        smscMessageId: Long,
        messageId: Long,
        sentUnixTimestampInMs: Long
    ) {
        messageProvider.updateMessageAndQueueOnSendSucceed(
            messageLocalId,
            smscMessageId,
            messageId,
            sentUnixTimestampInMs
        )
    }

    override fun sendPostponed(messageLocalId: Long) {
        // Keeps the existing request id, unlike sendPostponedWithNewRequestId.
        messageProvider.incrementSendingRetryCounter(messageLocalId)
    }

    override fun sendPostponedWithNewRequestId(messageLocalId: Long) {
        // Replaces the stored request id with a new random one along with the counter increment.
        messageProvider.incrementSendingRetryCounterAndChangeRequestId(messageLocalId, createRequestId())
    }

    override fun sendFailed(
        messageLocalId: Long,
        smscMessageId: Long?,
        messageId: Long?,
        sentUnixTimestampInMs: Long?,
        existence: MessageExistence,
        statusCode: Int,
        chatId: Long
    ) {
        messageProvider.updateMessageAndQueueOnSendFailed(
            messageLocalId,
            smscMessageId,
            messageId,
            sentUnixTimestampInMs,
            existence,
            statusCode,
            chatId
        )
    }

    override fun getQueuedMessagesList(): List<QueuedMessageDto> {
        return messageProvider.getQueuedMessages()
    }

    override fun sendMessage(queuedMessage: QueuedMessageDto): Single<ChatMessage.Sent> {
        // The stored requestId is reused. The last argument is true only when retryCounter is
        // above zero, so 0 gives false and 1 gives true.
        return messagesService.messageSend(
            queuedMessage.toPlibOutgoingMessage(),
            queuedMessage.requestId,
            queuedMessage.retryCounter > 0
        )
    }

    private companion object {

        /**
         * One generator is shared by every request id created in this class.
         */
        private val random = SecureRandom()

        /**
         * Creates a random 24-bit requestId tagged with the 0x42 mask,
         * producing values of the form 0x42XXXXXX
         */
        private fun createRequestId(): Long {
            val mask = 0x42000000L
            // The infix and and or apply left to right. The low 24 random bits are kept, then the
            // mask sets bits 24 to 31. For example, low bits 0x00ABCD give 0x4200ABCD, and every
            // result lies between 0x42000000 and 0x42FFFFFF.
            return random.nextLong() and 0xffffffL or mask
        }
    }


}
