package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.utils

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessage

/**
 * Only chatId is taken from message. The entry's id is the given messageLocalId, not any id
 * carried by message.
 */
internal fun generateQueuedMessage(
    message: Message,
    messageLocalId: Long,
    chatType: ChatType,
    requestId: Long
) = QueuedMessage(
    messageLocalId = messageLocalId,
    chatId = message.chatId,
    chatType = chatType,
    requestId = requestId
)

/**
 * The message with a reference to the message it quotes; without a quoted message it is returned
 * as it is.
 */
internal fun Message.addRefQuoted(quoted: Message?): Message = quoted?.let {
    copy(
        quotedChatId = it.chatId,
        quotedMessageId = it.messageIndex,
        quotedSmscMessageId = it.smscMessageId,
        quotedText = it.body,
    )
} ?: this

/**
 * The message marked as a forward of the given message, which keeps its first sender when it was
 * itself forwarded; without a forwarded message it is returned as it is.
 */
internal fun Message.addRefForward(forwarded: Message?): Message = forwarded?.let {
    copy(
        isForwardedMessage = true,
        forwardedSenderMsisdn = it.forwardedSenderMsisdn ?: it.senderUserMsisdn,
        forwardedChatId = it.chatId,
        forwardedMessageId = it.messageIndex,
        forwardedSmscMessageId = it.smscMessageId,
    )
} ?: this
