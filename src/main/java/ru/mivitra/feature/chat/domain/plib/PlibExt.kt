/*
 * Converts messages from the plib chat library into local database entities. toLocalMessage builds
 * a Message from a ChatMessage.Content and pairs it with the mapped report list. It hands status,
 * channel, file type and existence to imported mapper extensions, and timestamps to TimeUtils. The
 * report and scope mappers below feed that conversion. None of the functions keep state, so they
 * can be called in any order.
 */
package ru.mivitra.feature.chat.domain.plib

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.api.messages.ReportScope
import ru.mivitra.component.domain.interactor.mappers.toLocalExistence
import ru.mivitra.component.domain.interactor.mappers.toLocalMessageChannel
import ru.mivitra.component.domain.interactor.mappers.toLocalMessageFileType
import ru.mivitra.component.domain.interactor.mappers.toLocalMessageStatus
import ru.mivitra.shared.lib.time.utils.TimeUtils

/**
 * Live messages (isFromHistory false, the default) are always marked incoming, while history
 * messages are incoming only when their route is Received, so a history message with any other
 * route counts as outgoing. statusCode is fixed at 200. status comes from both the library status
 * and existence through the two-argument mapper, and existence stays null when the library gives
 * none.
 */
fun ChatMessage.Content.toLocalMessage(
    isFromHistory: Boolean = false
): Pair<Message, List<MessageReport>> {
    // messageIndex and messageIdForSorting both take the library's chatMessageId. A message counts
    // as forwarded only when the forwarding sender's msisdn is non-null and non-empty.
    val message = Message(
        chatId = this.chatId,
        messageIndex = this.chatMessageId,
        replaceHindex = this.replaceHindex,
        messageIdForSorting = this.chatMessageId,
        smscMessageId = this.smsCenterMessageId,
        serviceMessageId = ServiceMessageType.fromInt(this.serviceMessageId.toInt()),
        senderUserMsisdn = this.senderUserId,
        recipientUserMsisdn = this.recipientUserId,
        isIncoming = (!isFromHistory || this.route == ChatMessage.Route.Received),
        channel = this.channel.toLocalMessageChannel(),
        status = this.status.toLocalMessageStatus(this.existence),
        statusCode = 200,
        existence = this.existence?.toLocalExistence(),
        body = this.text,
        fileType = this.fileType.toLocalMessageFileType(),
        fileId = this.fileId,
        sentUnixTimestampInMs = TimeUtils.toUnixTimestampInMs(this.submitDate),
        deliveredUnixTimestampInMs = TimeUtils.toUnixTimestampInMs(this.deliveryDate),
        readUnixTimestampInMs = TimeUtils.toUnixTimestampInMs(this.readDate),
        replaceUnixTimestampInMs = TimeUtils.toUnixTimestampInMs(this.replaceDate),
        quotedChatId = this.quotedMessageRef?.chatId,
        quotedMessageId = this.quotedMessageRef?.messageId,
        quotedSmscMessageId = this.quotedMessageRef?.smscMessageId,
        quotedText = this.quotedText,
        isForwardedMessage = !this.forwardedMessageSenderMsisdn.isNullOrEmpty(),
        forwardedSenderMsisdn = this.forwardedMessageSenderMsisdn,
        forwardedChatId = this.forwardedMessageRef?.chatId,
        forwardedMessageId = this.forwardedMessageRef?.messageId,
        forwardedSmscMessageId = this.forwardedMessageRef?.smscMessageId,
        domainMentionsScope = this.mentionsScope.toDomainMentionsScope(),
    )
    // The second element of the pair can be shorter than this.reports, because references that
    // fail to map are dropped.
    return message to this.reports.toLocalMessageReports()
}

fun List<ChatMessage.ReportRef>.toLocalMessageReports(): List<MessageReport> {
    val count = this.size
    // An empty list returns early without allocating a result list.
    if (count == 0) return emptyList()
    val reports = mutableListOf<MessageReport>()
    for (i in 0 until count) {
        val reportRef: ChatMessage.ReportRef = this[i]
        // An exception from one reference skips only that entry: for three references where the
        // second throws, the result holds the first and third, in their original order.
        try {
            reports.add(
                MessageReport(
                    chatId = reportRef.chatId,
                    messageId = reportRef.messageId,
                    msisdn = reportRef.msisdn,
                    status = reportRef.status.toDomainReportScope(),
                    statusUnixTimestampInMs = TimeUtils.toUnixTimestampInMs(reportRef.statusDate)
                )
            )
        } catch (e: Exception) {
            // Reports that fail to map are skipped
        }
    }
    return reports
}

/**
 * The when has no else branch, so a new ChatMessage.Status constant fails compilation here until
 * it is mapped.
 */
fun ChatMessage.Status.toLocalMessageStatus(): MessageStatus {
    return when (this) {
        ChatMessage.Status.Unknown -> MessageStatus.UNKNOWN
        ChatMessage.Status.Sent -> MessageStatus.SENT
        ChatMessage.Status.Delivered -> MessageStatus.DELIVERED
        ChatMessage.Status.NotDelivered -> MessageStatus.DELIVERY_ERROR
        ChatMessage.Status.Read -> MessageStatus.READ
        ChatMessage.Status.NotSent -> MessageStatus.SEND_ERROR
        // ReadLocal is not treated as READ; it maps to UNKNOWN, the same as Unknown.
        ChatMessage.Status.ReadLocal -> MessageStatus.UNKNOWN
    }
}

/**
 * Maps each library channel one-to-one; like the status mapper it has no fallback branch.
 */
fun ChatMessage.Channel.toLocalMessageChannel(): MessageChannel {
    return when (this) {
        ChatMessage.Channel.Ip -> MessageChannel.IP
        ChatMessage.Channel.Gsm -> MessageChannel.GSM
        ChatMessage.Channel.Bot -> MessageChannel.BOT
    }
}

fun ChatMessage.FileType.toLocalMessageFileType(): MessageFileType {
    return when (this) {
        ChatMessage.FileType.Undefined -> MessageFileType.UNDEFINED
        ChatMessage.FileType.Binary -> MessageFileType.BINARY
        ChatMessage.FileType.Image -> MessageFileType.IMAGE
        ChatMessage.FileType.Audio -> MessageFileType.AUDIO
        ChatMessage.FileType.Video -> MessageFileType.VIDEO
    }
}

/**
 * Every library existence state has a direct local counterpart, so nothing falls back to a
 * default.
 */
fun ChatMessage.Existence.toLocalExistence(): MessageExistence {
    return when (this) {
        ChatMessage.Existence.NotExists -> MessageExistence.NOT_EXISTS
        ChatMessage.Existence.Exists -> MessageExistence.EXISTS
        ChatMessage.Existence.Deleted -> MessageExistence.DELETED
    }
}


/**
 * The else branch sends any scope other than NONE, DONE or VIEW to NONE, so unexpected values map
 * to a default instead of throwing.
 */
fun ReportScope.toDomainReportScope(): DomainReportScope =
    when (this) {
        ReportScope.NONE -> DomainReportScope.NONE
        ReportScope.DONE -> DomainReportScope.DONE
        ReportScope.VIEW -> DomainReportScope.VIEW
        else -> DomainReportScope.NONE
    }

/**
 * Same fallback rule as the report scope: anything besides NONE, LIST or ALL becomes NONE.
 */
fun MentionsScope.toDomainMentionsScope(): DomainMentionsScope =
    when (this) {
        MentionsScope.NONE -> DomainMentionsScope.NONE
        MentionsScope.LIST -> DomainMentionsScope.LIST
        MentionsScope.ALL -> DomainMentionsScope.ALL
        else -> DomainMentionsScope.NONE
    }
