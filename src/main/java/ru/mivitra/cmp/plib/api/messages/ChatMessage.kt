/*
 * Models chat messages that pass between this code and a backend through plibwrapper entities.
 * Outgoing sends, status reports and confirmations turn themselves into Msg_Req, Rep_Req, Msg_Cnf
 * and Rep_Cnf through toPlibEntity. Content, Event and Sent hold data coming back from the
 * backend. Each fromBkend decodes a backend Short by enum ordinal, and toPlibEntity encodes enums
 * the same way, so the order of enum constants is part of the wire format. An Event pairs received
 * data with a Confirm, which gets its result through withResult before it is converted and sent
 * back.
 */
package ru.mivitra.cmp.plib.api.messages

import java.math.BigInteger
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.emojisToAliases
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.MsgAddress
import ru.mivitra.cmp.plibwrapper.Msg_Cnf
import ru.mivitra.cmp.plibwrapper.Msg_Req
import ru.mivitra.cmp.plibwrapper.Rep_Cnf
import ru.mivitra.cmp.plibwrapper.Rep_Req

sealed class ChatMessage {

    enum class Channel {

        Ip, Gsm, Bot;

        companion object {

            /**
             * Keys each constant by its ordinal, so backend code n selects the n-th constant, and
             * reordering constants changes decoding.
             */
            private val map = Channel.values().associateBy(Channel::ordinal)
            /**
             * Codes outside 0 to 2 fall back to Ip: 2 gives Bot, while 5 gives Ip.
             */
            fun fromBkend(value: Short): Channel = map[value.toInt()] ?: Ip
        }
    }

    /**
     * Acknowledgement for a received message or status update. The result field starts at 0 and is
     * sent as rsp.
     */
    sealed class Confirm(
        open val requestId: Long,
        open val chatId: Long,
        open val messageId: Long,
        open val smId: Long,
        open val senderUserId: String,
        open val recipientUserId: String,
        protected var result: Short = 0
    ) : ChatMessage(), PlibFunction {

        /**
         * Mutates this instance and returns it for chaining, so call it before toPlibEntity or rsp
         * stays 0. result is not a data class property of the subclasses, so it is left out of
         * equals and hashCode, and a copy starts again at 0.
         */
        internal fun withResult(result: Short): Confirm {
            this.result = result
            return this
        }

        data class IncomingMessage(
            override val requestId: Long,
            override val chatId: Long,
            override val messageId: Long,
            override val smId: Long,
            override val senderUserId: String,
            override val recipientUserId: String
        ) : Confirm(requestId, chatId, messageId, smId, senderUserId, recipientUserId) {

            /**
             * Converts each id with BigInteger.valueOf; the recipient goes to dnum and the sender
             * to snum.
             */
            override fun toPlibEntity(): Function =
                Msg_Cnf().also {
                    it.setChat_id(BigInteger.valueOf(chatId))
                    it.setMsg_index(BigInteger.valueOf(messageId))
                    it.setSm_id(BigInteger.valueOf(smId))
                    it.setDnum(recipientUserId)
                    it.setSnum(senderUserId)
                    it.setRsp(result.toInt())
                }
        }

        data class UpdatedStatus(
            override val requestId: Long,
            override val chatId: Long,
            override val messageId: Long,
            override val smId: Long,
            override val senderUserId: String,
            override val recipientUserId: String,
            val status: Status
        ) : Confirm(requestId, chatId, messageId, smId, senderUserId, recipientUserId) {

            /**
             * Carries the same fields as the incoming acknowledgement plus the status ordinal, so
             * Read is sent as 4.
             */
            override fun toPlibEntity(): Function =
                Rep_Cnf().also {
                    it.setStatus(status.ordinal.toShort())
                    it.setChat_id(BigInteger.valueOf(chatId))
                    it.setMsg_index(BigInteger.valueOf(messageId))
                    it.setSm_id(BigInteger.valueOf(smId))
                    it.setDnum(recipientUserId)
                    it.setSnum(senderUserId)
                    it.setRsp(result.toInt())
                }
        }
    }

    /**
     * Backend view of a stored message, with empty strings and zero ids as defaults.
     * deletedHindex, readHindex and finalHindex have no defaults, so callers must supply them.
     */
    data class Content(
        val chatId: Long = 0,
        val chatMessageId: Long = 0,
        val smsCenterMessageId: Long = 0,
        val serviceMessageId: Short = 0,
        val submitDate: String = "",
        val deliveryDate: String = "",
        val readDate: String = "",
        val replaceDate: String = "",
        val senderUserId: String = "",
        val recipientUserId: String = "",
        val status: Status = Status.Unknown,
        val channel: Channel = Channel.Ip,
        val text: String = "",
        val quotedMessageRef: MessageRef? = null,
        val forwardedMessageRef: MessageRef? = null,
        val forwardedMessageSenderMsisdn: String? = null,
        val quotedText: String? = null,
        val fileId: Long = 0,
        val fileType: FileType = FileType.Undefined,
        val botButtons: List<String>? = null,
        val existence: Existence? = null,
        val route: Route? = null,
        val deletedHindex: Long,
        val readHindex: Long,
        val finalHindex: Long,
        val replaceHindex: Long = 0,
        val mentionsScope: MentionsScope = MentionsScope.NONE,
        val reports: List<ReportRef> = emptyList()
    ) : ChatMessage()

    enum class Existence {

        NotExists, Exists, Deleted;

        companion object {

            private val map = Existence.values().associateBy(Existence::ordinal)
            /**
             * Unknown codes decode as NotExists, so 2 gives Deleted and 7 gives NotExists.
             */
            fun fromBkend(value: Short): Existence = map[value.toInt()] ?: NotExists
        }
    }

    enum class FileType {

        Undefined,
        Binary,
        Image,
        Audio,
        Video;

        companion object {

            /**
             * Ordinals run from 0 for Undefined to 4 for Video; any other code falls back to
             * Undefined.
             */
            private val map = values().associateBy(FileType::ordinal)
            fun fromBkend(value: Short): FileType = map[value.toInt()] ?: Undefined
        }
    }

    /**
     * Each event carries the Confirm used to answer it.
     */
    sealed class Event(open val confirm: Confirm) : ChatMessage() {

        data class IncomingMessage(
            val content: Content,
            override val confirm: Confirm
        ) : Event(confirm)

        /**
         * chatId is 0 when the caller does not supply it.
         */
        data class UpdatedStatus(
            val chatId: Long = 0,
            val messageId: Long,
            val status: Status,
            val date: String,
            override val confirm: Confirm
        ) : Event(confirm)
    }

    /**
     * The constructor is internal, so only this module builds outgoing messages. retry is mutable
     * and becomes the repeat flag of the request.
     */
    data class Outgoing internal constructor(
        val chatId: Long,
        val privateChat: Boolean,
        val senderUserId: String,
        val recipientUserId: String,
        val channel: Channel = Channel.Ip,
        val text: String? = null,
        val fileId: Long? = null,
        val fileType: FileType? = null,
        val quotedMessageRef: MessageRef? = null,
        val quotedText: String? = null,
        val forwardedMessageRef: MessageRef? = null,
        val forwardedMessageSenderMsisdn: String? = null,
        val mentionsScope: MentionsScope = MentionsScope.NONE,
        internal var retry: Boolean = false
    ) : ChatMessage(), PlibFunction {

        /**
         * Builds the body in place. The quote link is reset to an unflagged address before
         * quotedMessageRef may fill it, so a message without a quote sends flag false.
         */
        override fun toPlibEntity(): Function = Msg_Req().also { body ->

            /*режим повторной отправки*/
            body.setRepeat(retry)

            /*секция пересылки*/
            forwardedMessageRef?.let {

                // The forward section is filled only when forwardedMessageRef is non-null, so
                // forwardedMessageSenderMsisdn on its own is not sent.
                body.getForward().getLink().setFlag(true)
                body.getForward().getLink().setChat_id(BigInteger.valueOf(it.chatId))
                body.getForward().getLink().setMsg_index(BigInteger.valueOf(it.messageId))
                body.getForward().getLink().setSm_id(BigInteger.valueOf(it.smscMessageId))
                body.getForward().snum = forwardedMessageSenderMsisdn
            }

            /*режим упоминаний*/
            body.setMention(mentionsScope.ordinal.toShort())

            /*идентификатор чата*/
            body.setChat_id(BigInteger.valueOf(chatId))

            /*тип чата(приватный/публичный)*/
            body.setChat_private(if (privateChat) 1.toShort() else 0.toShort())

            /*тип транспорта*/
            body.setChannel(channel.ordinal.toShort())

            /*номер отправителя*/
            body.setSnum(senderUserId)

            /*номер получателя*/
            if (recipientUserId.isNotBlank()) body.setDnum(recipientUserId)

            // Replaces the quote link with a fresh MsgAddress flagged false, which the optional
            // quote below then fills.
            body.getQuote().setLink(MsgAddress().also { addr ->

                addr.setFlag(false)
            })

            /*ссылочное сообщение*/
            quotedMessageRef?.let {

                // Flags the link and copies the quoted message's chat id, index and SMSC id.
                body.getQuote().getLink().setFlag(true)
                body.getQuote().getLink().setChat_id(BigInteger.valueOf(it.chatId))
                body.getQuote().getLink().setMsg_index(BigInteger.valueOf(it.messageId))
                body.getQuote().getLink().setSm_id(BigInteger.valueOf(it.smscMessageId))
            }

            /*секция цитирования*/
            quotedText
                ?.takeUnless { it.isBlank() }
                ?.let {

                    // Blank quoted text is skipped, so part_text is set only for text that is not
                    // blank.
                    body.getQuote().setPart_text(it)
                }

            // Null file fields leave the body unchanged. The file type is sent by ordinal, so
            // Image is 2.
            fileId?.let { body.setFile_hash(it) }
            fileType?.let { body.setFile_type(it.ordinal.toShort()) }
            // Text passes through emojisToAliases before sending; null text leaves the text field
            // unset.
            text?.let { body.setText(it.emojisToAliases) }
        }
    }

    /**
     * Status of one recipient for a message; status defaults to ReportScope.NONE.
     */
    data class ReportRef(
        val chatId: Long,
        val messageId: Long,
        val msisdn: String,
        val status: ReportScope = ReportScope.NONE,
        val statusDate: String
    )

    enum class Route {
        Sent, Received
    }

    /**
     * Outcome of a send: the assigned message and SMSC ids, the submit date and the HTTP result
     * code.
     */
    data class Sent(
        val messageId: Long,
        val smId: Long,
        val submitDate: String,
        val httpResultCode: Int
    ) : ChatMessage()

    /**
     * Ordinals 0 to 6 are the codes used both by fromBkend and by every toPlibEntity here.
     */
    enum class Status {
        Unknown, Sent, Delivered, NotDelivered, Read, NotSent, ReadLocal;

        companion object {

            private val map = Status.values().associateBy(Status::ordinal)
            /**
             * For example, 2 decodes to Delivered and 9 to Unknown.
             */
            fun fromBkend(value: Short): Status = map[value.toInt()] ?: Unknown
        }
    }

    data class StatusReport(
        val chatId: Long,
        val privateChat: Boolean,
        val messageId: Long,
        val smId: Long,
        val senderUserId: String,
        val recipientUserId: String,
        val status: Status
    ) : ChatMessage(), PlibFunction {

        /**
         * Reports on a received message, so the roles are reversed: senderUserId goes to dnum and
         * recipientUserId to snum, the opposite of the Confirm entities.
         */
        override fun toPlibEntity(): Function = Rep_Req().also {

            it.setStatus(status.ordinal.toShort())
            it.setChat_id(BigInteger.valueOf(chatId))
            // A private chat is sent as 1 and a public chat as 0.
            it.setChat_private(if (privateChat) 1.toShort() else 0.toShort())
            it.setMsg_index(BigInteger.valueOf(messageId))
            it.setSm_id(BigInteger.valueOf(smId))
            it.setDnum(senderUserId)
            it.setSnum(recipientUserId)
        }
    }
}
