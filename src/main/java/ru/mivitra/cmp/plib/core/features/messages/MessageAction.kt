/*
 * Turns chat message parameters into request objects for the native wrapper, one nested data class
 * per request, each built by its toPlibEntity call. Index-based list requests take a signed count
 * that gives both how many messages and which direction. The hindex-based "Ex" variants and the
 * replaced-message request pass count unchanged and have no direction field. Long identifiers
 * become BigInteger for the wrapper fields. No state is shared: every call constructs a new
 * request object.
 */
package ru.mivitra.cmp.plib.core.features.messages

import kotlin.math.abs

import ru.mivitra.cmp.plib.api.messages.MentionsScope
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.asZeroOrOne
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsDelEx_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsDel_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepFinalEx_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepFinal_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepReadEx_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsRepRead_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgsReplace_Req
import ru.mivitra.cmp.plibwrapper.Chat_GetMsgs_Req
import ru.mivitra.cmp.plibwrapper.Chat_ReadAll_Req
import ru.mivitra.cmp.plibwrapper.DelMsg_Req
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.ReplaceMsg_Req

import timber.log.Timber

/**
 * The nested classes implement only PlibFunction and do not extend this sealed class, so a when
 * over MessageAction cannot match them; it serves only to group them by name.
 */
sealed class MessageAction {

    data class ReadAll(val chatId: Long, val messageIndex: Long?) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_ReadAll_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            // With a null messageIndex, msg_index is never assigned and keeps whatever value the
            // wrapper object was constructed with.
            messageIndex?.let {
                req.msg_index = it.toBigInteger()
            }
        }
    }

    data class GetReadMessagesEx(
        val chatId: Long,
        val hindex: Long,
        val count: Int,
        val loadFullMessages: Boolean,
        val isGetReport: Boolean
    ) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_GetMsgsRepReadEx_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            req.count = count.toLong()
            req.hindex = hindex.toBigInteger()
            // full_msg is set through the asZeroOrOne helper, while reports is built inline as a 1
            // or 0 Short.
            req.full_msg = loadFullMessages.asZeroOrOne
            req.reports = (if (isGetReport) 1 else 0).toShort()
            // The log reads hindex and count back from the request, so it shows the converted
            // values that will actually be sent.
            Timber.tag("STATUS_SYNC.PLIB")
                .d("Creating native obj: hindex=${req.hindex}, count=${req.count}")
        }
    }

    data class GetReadMessages(
        val chatId: Long,
        val messageIndex: Long,
        val requestedCount: Int = -10
    ) : PlibFunction {
        // A negative count requests messages in the opposite direction
        override fun toPlibEntity(): Function = Chat_GetMsgsRepRead_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            // The Int is widened before abs, so Int.MIN_VALUE gives 2147483648 instead of
            // overflowing. For example, the default -10 yields count 10 and dir 0, and 5 yields
            // count 5 and dir 1. Zero counts as non-negative, so it gives count 0 and dir 1.
            req.count = abs(requestedCount.toLong())
            req.dir = (if (requestedCount < 0) 0 else 1).toShort()
            req.msg_index = messageIndex.toBigInteger()
        }
    }

    data class GetMessages(
        val chatId: Long,
        val messageIndex: Long,
        val requestedCount: Int = -10,
        val isGetReport: Boolean
    ) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_GetMsgs_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            // This uses the same signed-count encoding as GetReadMessages, plus a reports flag.
            req.count = abs(requestedCount.toLong())
            req.dir = (if (requestedCount < 0) 0 else 1).toShort()
            req.msg_index = messageIndex.toBigInteger()
            req.reports = (if (isGetReport) 1 else 0).toShort()
        }
    }

    data class GetFinalMessagesEx(
        val chatId: Long,
        val hindex: Long,
        val count: Int,
        val loadFullMessages: Boolean,
        val isGetReport: Boolean
    ) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_GetMsgsRepFinalEx_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            // Unlike the index-based variants, count is not split into magnitude and direction, so
            // a negative value is sent as a negative Long.
            req.count = count.toLong()
            req.hindex = hindex.toBigInteger()
            req.full_msg = loadFullMessages.asZeroOrOne
            req.reports = (if (isGetReport) 1 else 0).toShort()
        }
    }

    data class GetFinalMessages(
        val chatId: Long,
        val messageIndex: Long,
        val requestedCount: Int = -10
    ) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_GetMsgsRepFinal_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            req.count = abs(requestedCount.toLong())
            // This uses the same sign-to-direction rule as GetReadMessages, so the default of -10
            // asks for 10 messages with dir 0.
            req.dir = (if (requestedCount < 0) 0 else 1).toShort()
            req.msg_index = messageIndex.toBigInteger()
        }
    }

    data class GetDeletedMessagesEx(
        val chatId: Long,
        val hindex: Long,
        val count: Int
    ) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_GetMsgsDelEx_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            // This variant sets neither full_msg nor reports, only chat, count and hindex.
            req.count = count.toLong()
            req.hindex = hindex.toBigInteger()
        }
    }

    data class GetDeletedMessages(
        val chatId: Long,
        val messageIndex: Long,
        val requestedCount: Int = -10
    ) : PlibFunction {
        override fun toPlibEntity(): Function = Chat_GetMsgsDel_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            req.count = abs(requestedCount.toLong())
            req.dir = (if (requestedCount < 0) 0 else 1).toShort()
            req.msg_index = messageIndex.toBigInteger()
        }
    }

    data class ReplaceMessage(
        val chatId: Long,
        val messageIndex: Long,
        val smsCenterMessageId: Long,
        val updatedText: String,
        val mentionsScope: MentionsScope
    ) : PlibFunction {
        override fun toPlibEntity(): Function = ReplaceMsg_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            req.msg_index = messageIndex.toBigInteger()
            req.sm_id = smsCenterMessageId.toBigInteger()
            req.text = updatedText
            // The wire value is the enum's declaration position, so reordering or inserting
            // MentionsScope constants changes what is sent.
            req.mention = mentionsScope.ordinal.toShort()
        }
    }

    data class GetReplacedMessages(
        val chatId: Long,
        val hindex: Long,
        val count: Int
    ) : PlibFunction {
        /**
         * No explicit return type is declared, so the override's type is inferred as the concrete
         * request class rather than Function.
         */
        override fun toPlibEntity() = Chat_GetMsgsReplace_Req().also { req ->
            req.chat_id = chatId.toBigInteger()
            req.count = count.toLong()
            req.hindex = hindex.toBigInteger()
        }
    }

    data class DeleteMessage(
        val chatId: Long,
        val messageIndex: Long,
        val smsCenterMessageId: Long,
        val type: Int
    ) : PlibFunction {
        override fun toPlibEntity(): Function = DelMsg_Req().also { req ->
            req.type = type.toShort()
            req.chat_id = chatId.toBigInteger()
            req.msg_index = messageIndex.toBigInteger()
            req.sm_id = smsCenterMessageId.toBigInteger()
        }
    }
}
