/*
 * Carries one queued message entry: its chat, request, queue status and retry count, sender and
 * optional recipient, text or file payload, and optional quoted and forwarded references.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

data class QueuedMessageDto(
    val messageLocalId: Long,
    val chatId: Long,
    val requestId: Long,
    val chatType: ChatType,
    val status: QueuedMessageStatus,
    val retryCounter: Int = 0,
    val senderUserMsisdn: String,
    val recipientUserMsisdn: String?,
    val channel: MessageChannel?,
    val body: String?,
    val fileId: Long?,
    val fileType: MessageFileType?,
    val quotedChatId: Long?,
    val quotedMessageId: Long?,
    val quotedSmscMessageId: Long?,
    val quotedText: String?,
    val forwardedChatId: Long?,
    val forwardedMessageId: Long?,
    val forwardedSmscMessageId: Long?,
    val isForwardedMessage: Boolean,
    val forwardedSenderMsisdn: String?,
    val domainMentionsScope: DomainMentionsScope,
)
