/*
 * Converts plib wrapper objects (messages, report vectors, message addresses, status indications,
 * string vectors and file info responses) into the api-layer ChatMessage models, FileInfo and
 * plain lists. toChatMessageContent is the main path. It copies scalar fields, widens numeric ids
 * with toLong and replaces null strings with empty ones. It hands the nested parts to
 * toQuotedMessageRef, toForwardedMessageRef and toReportRefList, and toReportRefList in turn uses
 * getStatusDate. The functions keep no state and can be called in any order.
 */
package ru.mivitra.cmp.plib.core.features.messages

import java.math.BigInteger

import kotlin.ReplaceWith

import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.api.messages.MessageRef
import ru.mivitra.cmp.plib.api.messages.ReportScope
import ru.mivitra.cmp.plib.core.features.binary.FileInfo
import ru.mivitra.cmp.plib.helpers.aliasesToEmojis
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_GetFileInfo_Rsp
import ru.mivitra.cmp.plibwrapper.Msg
import ru.mivitra.cmp.plibwrapper.MsgAddress
import ru.mivitra.cmp.plibwrapper.Msg_Ind
import ru.mivitra.cmp.plibwrapper.Rep_Ind
import ru.mivitra.cmp.plibwrapper.Report
import ru.mivitra.cmp.plibwrapper.ReportVector
import ru.mivitra.cmp.plibwrapper.StringVector

import timber.log.Timber

/**
 * chatId is passed in and reused for every ReportRef. BigInteger.toLong keeps only the low 64
 * bits, so a value beyond Long range wraps. Both log calls run on every conversion, before any
 * mapping.
 */
internal fun Msg.toChatMessageContent(chatId: BigInteger): ChatMessage.Content {
    Timber.d(toLog())
    Timber.d(reports.toLog())
    // type 0 maps to Route.Sent and every other value, for example 1, maps to Received. quotedText
    // becomes null when part_text is null, empty or whitespace only, while most other nullable
    // strings become empty strings.
    return ChatMessage.Content(
        chatId = chatId.toLong(),
        chatMessageId = msg_index.toLong(),
        smsCenterMessageId = sm_id.toLong(),
        text = text.orEmpty(),
        fileId = file_hash,
        fileType = ChatMessage.FileType.fromBkend(file_type),
        deletedHindex = del_index.toLong(),
        readHindex = rep_read_index.toLong(),
        finalHindex = rep_final_index.toLong(),
        replaceHindex = msg_replace_index.toLong(),
        recipientUserId = dest_num.orEmpty(),
        senderUserId = sour_num.orEmpty(),
        serviceMessageId = service,
        status = ChatMessage.Status.fromBkend(status),
        channel = ChatMessage.Channel.fromBkend(channel),
        quotedMessageRef = quote.link.toQuotedMessageRef(),
        quotedText = quote.part_text.takeIf { it.isNullOrBlank().not() },
        forwardedMessageRef = forward.link.toForwardedMessageRef(),
        forwardedMessageSenderMsisdn = forward.snum,
        submitDate = submit_date_time.orEmpty(),
        deliveryDate = done_date_time.orEmpty(),
        readDate = view_date_time.orEmpty(),
        replaceDate = replace_date_time.orEmpty(),
        existence = ChatMessage.Existence.fromBkend(state),
        route = if (type == 0.toShort()) ChatMessage.Route.Sent else ChatMessage.Route.Received,
        mentionsScope = MentionsScope.fromBkend(mention),
        reports = reports.toReportRefList(
            chatId = chatId.toLong(),
            messageId = msg_index.toLong(),
        )
    )
}

/**
 * A zero-size vector gives an empty list. Otherwise each element is read by index in order, so the
 * list order matches the vector order. Every ReportRef gets the same chatId and messageId.
 */
internal fun ReportVector.toReportRefList(
    chatId: Long,
    messageId: Long,
): List<ChatMessage.ReportRef> = when (val size = this.size) {
    0 -> emptyList()
    else -> buildList {
        repeat(size) { index ->
            val report = this@toReportRefList[index]
            // ReportScope.fromBkend receives the whole Report, not one field. Its result is reused
            // by getStatusDate, so the status and the date always agree.
            val status = ReportScope.fromBkend(report)
            add(
                ChatMessage.ReportRef(
                    chatId = chatId,
                    messageId = messageId,
                    msisdn = report.num,
                    status = status,
                    statusDate = report.getStatusDate(status),
                )
            )
        }
    }
}

/**
 * Picks the date that matches the scope: VIEW gives view_date_time, DONE gives done_date_time, and
 * any other scope gives an empty string.
 */
internal fun Report.getStatusDate(
    status: ReportScope
): String = when (status) {
    ReportScope.VIEW -> view_date_time
    ReportScope.DONE -> done_date_time
    else -> ""
}

/**
 * Builds a ref only when flag is true. When flag is false the ids are ignored even if set, and
 * null is returned.
 */
internal fun MsgAddress.toQuotedMessageRef(): MessageRef? {
    return when (flag) {
        true -> MessageRef(
            chatId = chat_id.toLong(),
            messageId = msg_index.toLong(),
            smscMessageId = sm_id.toLong(),
        )
        false -> null
    }
}

/**
 * Uses the same mapping and the same flag rule as toQuotedMessageRef, applied to the forward link.
 */
internal fun MsgAddress.toForwardedMessageRef(): MessageRef? {
    return when (flag) {
        true -> MessageRef(
            chatId = chat_id.toLong(),
            messageId = msg_index.toLong(),
            smscMessageId = sm_id.toLong(),
        )
        false -> null
    }
}

/**
 * status is mapped twice from the same raw value, so the event and its confirm always carry the
 * same status. dnum and snum are passed through without orEmpty, and only date_time defaults to an
 * empty string.
 */
internal fun Rep_Ind.toUpdatedStatus(requestId: Long): ChatMessage.Event.UpdatedStatus {
    val chatId = chat_id.toLong()
    val messageId = msg_index.toLong()
    val smsCenterMessageId = sm_id.toLong()
    val destinationNumber = dnum
    val sourceNumber = snum
    return ChatMessage.Event.UpdatedStatus(
        chatId = chatId,
        messageId = messageId,
        status = ChatMessage.Status.fromBkend(status),
        date = date_time.orEmpty(),
        confirm = ChatMessage.Confirm.UpdatedStatus(
            requestId = requestId,
            chatId = chatId,
            messageId = messageId,
            smId = smsCenterMessageId,
            recipientUserId = destinationNumber,
            senderUserId = sourceNumber,
            status = ChatMessage.Status.fromBkend(status),
        ),
    )
}

/**
 * The four hindex fields are fixed at 0 and quotedMessageRef at null. text goes through
 * aliasesToEmojis before a null becomes empty. Content and Confirm share the same ids and numbers.
 */
@Deprecated("Msg_Ind больше не используется", ReplaceWith("Nothing"))
internal fun Msg_Ind.toIncomingMessage(requestId: Long): ChatMessage.Event.IncomingMessage {
    val chatId = chat_id.toLong()
    val messageId = msg_index.toLong()
    val smsCenterMessageId = sm_id.toLong()
    val sourceNumber = snum.orEmpty()
    val destinationNumber = dnum.orEmpty()
    return ChatMessage.Event.IncomingMessage(
        content = ChatMessage.Content(
            chatId = chatId,
            chatMessageId = messageId,
            smsCenterMessageId = smsCenterMessageId,
            text = text?.aliasesToEmojis.orEmpty(),
            fileId = file_hash,
            fileType = ChatMessage.FileType.fromBkend(file_type),
            deletedHindex = 0,
            readHindex = 0,
            finalHindex = 0,
            replaceHindex = 0,
            recipientUserId = destinationNumber,
            senderUserId = sourceNumber,
            submitDate = submit_date_time,
            channel = ChatMessage.Channel.fromBkend(channel),
            quotedMessageRef = null,
        ),
        confirm = ChatMessage.Confirm.IncomingMessage(
            requestId = requestId,
            chatId = chatId,
            messageId = messageId,
            smId = smsCenterMessageId,
            recipientUserId = destinationNumber,
            senderUserId = sourceNumber,
        )
    )
}

/**
 * Returns null, not an empty list, for a zero-size vector, so callers can tell an empty vector
 * from a filled one. Otherwise it copies the elements by index in order.
 */
internal fun StringVector.toListStringOrNull(): List<String>? {
    val size = this.size
    return if (size != 0) {
        buildList {
            repeat(size) { index ->
                val num = this@toListStringOrNull[index]
                add(num)
            }
        }
    } else null
}

/**
 * Turns the null that toListStringOrNull gives for an empty vector into an empty list.
 */
internal fun StringVector.toListStringOrEmpty(): List<String> {
    val list = toListStringOrNull()
    return list ?: emptyList()
}

/**
 * sm_id and full_size are widened to Long, and file_name and file_ext are copied as given.
 */
internal fun FS_GetFileInfo_Rsp.toFileInfo() = FileInfo(
    smId = sm_id.toLong(),
    filename = file_name,
    fileExt = file_ext,
    fullSize = full_size.toLong(),
)
