/*
 * Maps messaging data between the local database model and the plib messaging API. A queued
 * outgoing DTO becomes a ChatMessage.Outgoing: its enum fields go through the small converters
 * below, and its quote and forward references are built from nullable id columns. Mentions scope
 * converts in both directions, while report scope converts only from the API to the domain. Values
 * that no branch matches fall back to a default value.
 */
@file:JvmName("ConvertersExtKt")

package ru.mivitra.component.domain.interactor.message.helpers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageDto
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.api.messages.MessageRef
import ru.mivitra.cmp.plib.api.messages.ReportScope

/**
 * Null recipient is sent as an empty string, and the flag is true only for PRIVATE chats. The
 * message body travels as text.
 */
internal fun QueuedMessageDto.toPlibOutgoingMessage(): ChatMessage.Outgoing {
    // Quote and forward references come from the helpers below, so an incomplete set of ids sends
    // no reference at all. A null file type stays null, because the safe call skips the converter,
    // which would otherwise turn null into Undefined.
    return ChatMessage.Outgoing(
        chatId = chatId,
        senderUserId = senderUserMsisdn,
        recipientUserId = recipientUserMsisdn ?: "",
        privateChat = chatType == ChatType.PRIVATE,
        channel = channel.toPlibMessageChannel(),
        text = body,
        fileId = fileId,
        fileType = fileType?.toPlibMessageFileType(),
        quotedMessageRef = generateQuotedMessageRef(),
        quotedText = quotedText,
        forwardedMessageRef = generateForwardedMessageRef(),
        forwardedMessageSenderMsisdn = forwardedSenderMsisdn,
        mentionsScope = domainMentionsScope.toMentionsScope(),
    )
}

/**
 * NONE, LIST and ALL map by name, and any other value becomes NONE.
 */
internal fun DomainMentionsScope.toMentionsScope(): MentionsScope {
    return when (this) {
        DomainMentionsScope.NONE -> MentionsScope.NONE
        DomainMentionsScope.LIST -> MentionsScope.LIST
        DomainMentionsScope.ALL -> MentionsScope.ALL
        else -> MentionsScope.NONE
    }
}

/**
 * Reverse of toMentionsScope, with the same fallback to NONE, so a round trip keeps the three
 * named values.
 */
internal fun MentionsScope.toDomainMentionsScope(): DomainMentionsScope {
    return when (this) {
        MentionsScope.NONE -> DomainMentionsScope.NONE
        MentionsScope.LIST -> DomainMentionsScope.LIST
        MentionsScope.ALL -> DomainMentionsScope.ALL
        else -> DomainMentionsScope.NONE
    }
}

/**
 * Only this direction exists for report scope, and an unmatched value becomes NONE.
 */
internal fun ReportScope.toDomainReportScope(): DomainReportScope {
    return when (this) {
        ReportScope.NONE -> DomainReportScope.NONE
        ReportScope.DONE -> DomainReportScope.DONE
        ReportScope.VIEW -> DomainReportScope.VIEW
        else -> DomainReportScope.NONE
    }
}

/**
 * A reference is built only when chat id, message id and SMSC id are all present and the chat id
 * is not -1. For example, chat 5, message 12 and a null SMSC id give null, and so does chat -1
 * with all ids set.
 */
private fun QueuedMessageDto.generateQuotedMessageRef(): MessageRef? {
    return if (
        quotedChatId == null ||
        quotedChatId == -1L ||
        quotedMessageId == null ||
        quotedSmscMessageId == null
    ) {
        null
    } else {
        MessageRef(
            chatId = quotedChatId!!,
            messageId = quotedMessageId!!,
            smscMessageId = quotedSmscMessageId!!,
        )
    }
}

/**
 * Same rule as for quotes, applied to the forwarded columns.
 */
private fun QueuedMessageDto.generateForwardedMessageRef(): MessageRef? {
    return if (
        forwardedChatId == null ||
        forwardedChatId == -1L ||
        forwardedMessageId == null ||
        forwardedSmscMessageId == null
    ) {
        null
    } else {
        MessageRef(
            chatId = forwardedChatId!!,
            messageId = forwardedMessageId!!,
            smscMessageId = forwardedSmscMessageId!!,
        )
    }
}

/**
 * A null receiver falls to the else branch, so a missing channel is sent as Ip.
 */
internal fun MessageChannel?.toPlibMessageChannel(): ChatMessage.Channel {
    return when (this) {
        MessageChannel.IP -> ChatMessage.Channel.Ip
        MessageChannel.GSM -> ChatMessage.Channel.Gsm
        MessageChannel.BOT -> ChatMessage.Channel.Bot
        else -> ChatMessage.Channel.Ip
    }
}

/**
 * A null or unmatched type gives Undefined.
 */
internal fun MessageFileType?.toPlibMessageFileType(): ChatMessage.FileType {
    return when (this) {
        MessageFileType.BINARY -> ChatMessage.FileType.Binary
        MessageFileType.IMAGE -> ChatMessage.FileType.Image
        MessageFileType.AUDIO -> ChatMessage.FileType.Audio
        MessageFileType.VIDEO -> ChatMessage.FileType.Video
        else -> ChatMessage.FileType.Undefined
    }
}
