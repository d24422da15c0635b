/*
 * Converts plib chat messages into local database entities: one content object becomes a Message
 * plus its list of MessageReport rows. Small enum mappers translate channel, status, file type and
 * existence. Every server date string becomes epoch milliseconds through one shared Joda
 * formatter. Status mapping depends on existence, so both values must be passed together. A
 * malformed date in the message itself propagates as an exception, whereas a report that fails to
 * convert is dropped.
 */
package ru.mivitra.component.domain.interactor.mappers

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.message.helpers.toDomainMentionsScope
import ru.mivitra.component.domain.interactor.message.helpers.toDomainReportScope

/**
 * The Z field reads a numeric zone offset such as +0300, so the parsed millis are absolute rather
 * than local.
 */
internal const val DATE_TIME_SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss Z"
/**
 * Joda formatters are immutable and thread-safe, so this one instance can serve every conversion.
 */
internal val JODA_DATE_FORMAT_SERVER_TIME: DateTimeFormatter = DateTimeFormat.forPattern(DATE_TIME_SERVER_PATTERN)

/**
 * When isFromHistory is false, every message is marked incoming; only history messages take their
 * direction from route, where Received means incoming. The status code is fixed at 200 and the
 * sorting id copies the chat message id. Post and sent times both come from submitDate, and a
 * message counts as forwarded only when the forwarded sender msisdn is non-empty.
 */
internal fun ChatMessage.Content.toLocalMessage(isFromHistory: Boolean = false): Pair<Message, List<MessageReport>> {
    val message = Message(
        chatId = chatId,
        replaceHindex = replaceHindex,
        messageIndex = chatMessageId,
        messageIdForSorting = chatMessageId,
        smscMessageId = smsCenterMessageId,
        serviceMessageId = ServiceMessageType.fromInt(serviceMessageId.toInt()),
        senderUserMsisdn = senderUserId,
        recipientUserMsisdn = recipientUserId,
        isIncoming = if (isFromHistory) route == ChatMessage.Route.Received else true,
        channel = channel.toLocalMessageChannel(),
        status = status.toLocalMessageStatus(existence),
        statusCode = 200,
        existence = existence?.toLocalExistence(),
        body = text,
        fileType = fileType.toLocalMessageFileType(),
        fileId = fileId,
        replaceUnixTimestampInMs = replaceDate.toUnixTimestampInMs(),
        postUnixTimestampInMs = submitDate.toUnixTimestampInMs(),
        sentUnixTimestampInMs = submitDate.toUnixTimestampInMs(),
        deliveredUnixTimestampInMs = deliveryDate.toUnixTimestampInMs(),
        readUnixTimestampInMs = readDate.toUnixTimestampInMs(),
        quotedChatId = quotedMessageRef?.chatId,
        quotedMessageId = quotedMessageRef?.messageId,
        quotedSmscMessageId = quotedMessageRef?.smscMessageId,
        quotedText = quotedText,
        isForwardedMessage = !forwardedMessageSenderMsisdn.isNullOrEmpty(),
        forwardedSenderMsisdn = forwardedMessageSenderMsisdn,
        forwardedChatId = forwardedMessageRef?.chatId,
        forwardedMessageId = forwardedMessageRef?.messageId,
        forwardedSmscMessageId = forwardedMessageRef?.smscMessageId,
        domainMentionsScope = mentionsScope.toDomainMentionsScope()
    )

    // On the right-hand side, reports still refers to the content's own property, because the
    // local value is not yet in scope.
    val reports = reports.toLocalMessageReports()

    return message to reports
}

/**
 * Walks the refs by index and maps each one in its own try block, so a report whose date or status
 * fails to convert is skipped and the rest are kept. For example, three refs with one bad date
 * yield two reports. Empty input returns at once without allocating a list.
 */
internal fun List<ChatMessage.ReportRef>.toLocalMessageReports(): List<MessageReport> {
    val size = this.size
    if (size == 0) return emptyList()

    return ArrayList<MessageReport>().apply {
        repeat(size) { index ->
            val ref = this@toLocalMessageReports[index]
            try {
                val report = MessageReport(
                    chatId = ref.chatId,
                    messageId = ref.messageId,
                    msisdn = ref.msisdn,
                    status = ref.status.toDomainReportScope(),
                    statusUnixTimestampInMs = ref.statusDate.toUnixTimestampInMs()
                )
                add(report)
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}

internal fun ChatMessage.Status.toLocalMessageStatus(existence: ChatMessage.Existence?): MessageStatus {
    // A deleted message is always reported as READ whatever its delivery status, so Sent with
    // Deleted gives READ.
    if (existence == ChatMessage.Existence.Deleted) return MessageStatus.READ

    return when (this) {
        ChatMessage.Status.Unknown -> MessageStatus.UNKNOWN
        ChatMessage.Status.Sent -> MessageStatus.SENT
        ChatMessage.Status.Delivered -> MessageStatus.DELIVERED
        ChatMessage.Status.NotDelivered -> MessageStatus.DELIVERY_ERROR
        ChatMessage.Status.Read -> MessageStatus.READ
        ChatMessage.Status.NotSent -> MessageStatus.SEND_ERROR
        // ReadLocal maps to UNKNOWN rather than READ, as does any status not listed above.
        ChatMessage.Status.ReadLocal -> MessageStatus.UNKNOWN
        else -> MessageStatus.UNKNOWN
    }
}

internal fun ChatMessage.Channel.toLocalMessageChannel(): MessageChannel {
    // This when has no else branch, so a new channel constant will not compile until it is mapped
    // here; the same holds for the file type and existence mappers.
    return when (this) {
        ChatMessage.Channel.Ip -> MessageChannel.IP
        ChatMessage.Channel.Gsm -> MessageChannel.GSM
        ChatMessage.Channel.Bot -> MessageChannel.BOT
    }
}

internal fun ChatMessage.FileType.toLocalMessageFileType(): MessageFileType {
    return when (this) {
        ChatMessage.FileType.Undefined -> MessageFileType.UNDEFINED
        ChatMessage.FileType.Binary -> MessageFileType.BINARY
        ChatMessage.FileType.Image -> MessageFileType.IMAGE
        ChatMessage.FileType.Audio -> MessageFileType.AUDIO
        ChatMessage.FileType.Video -> MessageFileType.VIDEO
    }
}

internal fun ChatMessage.Existence.toLocalExistence(): MessageExistence {
    return when (this) {
        ChatMessage.Existence.NotExists -> MessageExistence.NOT_EXISTS
        ChatMessage.Existence.Exists -> MessageExistence.EXISTS
        ChatMessage.Existence.Deleted -> MessageExistence.DELETED
    }
}

internal fun String?.toUnixTimestampInMs(): Long {
    // Null, empty or whitespace-only input gives 0, so a missing date reads as the epoch. Any
    // other text must match the server pattern, or parseDateTime throws IllegalArgumentException.
    return when {
        this.isNullOrBlank() -> 0L
        else -> JODA_DATE_FORMAT_SERVER_TIME.parseDateTime(this).millis
    }
}
