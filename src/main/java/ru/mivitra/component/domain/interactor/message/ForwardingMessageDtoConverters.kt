/*
 * Converts between the stored Message entity and ForwardingMessageContentDto in both directions.
 * Each function copies the same named fields one to one, with no transformation, so a Message
 * taken to the DTO and back keeps every field listed here.
 */
package ru.mivitra.component.domain.interactor.message

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Builds the DTO by passing each Message field to the parameter of the same name. Nulls pass
 * through unchanged, and any Message property not named here is not carried into the DTO.
 */
fun Message.toMessageDTO(): ForwardingMessageContentDto = ForwardingMessageContentDto(
    localId = this.localId,
    chatId = this.chatId,
    messageIndex = this.messageIndex,
    smscMessageId = this.smscMessageId,
    serviceMessageId = this.serviceMessageId,
    senderUserMsisdn = this.senderUserMsisdn,
    recipientUserMsisdn = this.recipientUserMsisdn,
    isIncoming = this.isIncoming,
    channel = this.channel,
    body = this.body,
    fileType = this.fileType,
    fileId = this.fileId,
    fileName = this.fileName,
    fileSize = this.fileSize,
    fileUri = this.fileUri,
    fileLocalPath = this.fileLocalPath,
    filePreviewId = this.filePreviewId,
    filePreviewUri = this.filePreviewUri,
    filePreviewLocalPath = this.filePreviewLocalPath,
    deliveredUnixTimestampInMs = this.deliveredUnixTimestampInMs,
    quotedChatId = this.quotedChatId,
    quotedMessageId = this.quotedMessageId,
    quotedSmscMessageId = this.quotedSmscMessageId,
    quotedText = this.quotedText,
    domainMentionsScope = this.domainMentionsScope
)

/**
 * Mirror of toMessageDTO. A field added to either type must be added to both functions, or it is
 * lost on the way through the DTO.
 */
fun ForwardingMessageContentDto.toMessage(): Message = Message(
    localId = this.localId,
    chatId = this.chatId,
    messageIndex = this.messageIndex,
    smscMessageId = this.smscMessageId,
    serviceMessageId = this.serviceMessageId,
    senderUserMsisdn = this.senderUserMsisdn,
    recipientUserMsisdn = this.recipientUserMsisdn,
    isIncoming = this.isIncoming,
    channel = this.channel,
    body = this.body,
    fileType = this.fileType,
    fileId = this.fileId,
    fileName = this.fileName,
    fileSize = this.fileSize,
    fileUri = this.fileUri,
    fileLocalPath = this.fileLocalPath,
    filePreviewId = this.filePreviewId,
    filePreviewUri = this.filePreviewUri,
    filePreviewLocalPath = this.filePreviewLocalPath,
    deliveredUnixTimestampInMs = this.deliveredUnixTimestampInMs,
    quotedChatId = this.quotedChatId,
    quotedMessageId = this.quotedMessageId,
    quotedSmscMessageId = this.quotedSmscMessageId,
    quotedText = this.quotedText,
    domainMentionsScope = this.domainMentionsScope
)
