/*
 * Classifies chat messages by channel, state and body pattern, and converts between the messaging
 * database types, display content types and the outgoing message model of the plib messages
 * library. The body predicates are regex checks, and getContentType combines them in a fixed
 * priority order to pick one content type per message. The enum mappers convert file and channel
 * kinds between layers, and some throw for kinds that have no counterpart. isEquals compares two
 * message lists without regard to order.
 */
package ru.mivitra.feature.chat.domain.message

import android.net.Uri
import android.text.SpannableString
import java.net.URL
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileBotType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.feature.chat.utils.convertToSpannableString
import ru.mivitra.torronor.lib.android.fileinteractor.utils.toPlibMessageFileType
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.shared.utils.common.toUrl

val REGEX_URL = "([H,h][T,t][T,t][P,p][S,s]?://(?:[W,w][W,w][W,w]\\.|(?![W,w][W,w][W,w]))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|[W,w][W,w][W,w]\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|[H,h][T,t][T,t][P,p][S,s]?://(?:[W,w][W,w][W,w]\\.|(?![W,w][W,w][W,w]))[a-zA-Z0-9]+\\.[^\\s]{2,}|[W,w][W,w][W,w]\\.[a-zA-Z0-9]+\\.[^\\s]{2,})".toRegex()

/**
 * Group 1 is the zoom and groups 2 and 3 are latitude and longitude; since isMap uses matches(),
 * the body must end right after the longitude, so one ending in ?z=15&q=55.7,37.6 counts as a map.
 */
val REGEX_MAP =
    "^http[s]?://maps\\.google\\.com/maps\\?z=(\\d+)&q=([0-9.-]+),([0-9.-]+)".toRegex()

/**
 * Group 1 is the phone number and group 2 the name, so a body of tel:123;Bob gives number 123 and
 * name Bob.
 */
val REGEX_CONTACT =
    "^tel:([0-9*#\\-) (+]+);(.+)".toRegex()

/**
 * Matches digits enclosed in U+E000 characters, or #sticker# followed by digits; isSticker
 * requires the whole body to be one such token.
 */
val REGEX_STICKER =
    "\\uE000\\d+\\uE000|#sticker#\\d+".toRegex()

val Message.isIpChannel: Boolean
    get() = MessageChannel.IP == channel

val Message.isGsmChannel: Boolean
    get() = MessageChannel.GSM == channel

val Message.isBotChannel: Boolean
    get() = MessageChannel.BOT == channel

/**
 * A message with no existence value counts as existing.
 */
val Message.isValidExistenceState: Boolean
    get() = this.existence == null || MessageExistence.EXISTS == existence

val Message.isMessageWithFile: Boolean
    get() = fileType != null && fileType != MessageFileType.UNDEFINED

val Message.isMap: Boolean
    get() = body?.matches(REGEX_MAP) ?: false

val Message.isMention: Boolean
    get() = domainMentionsScope == DomainMentionsScope.LIST
            || domainMentionsScope == DomainMentionsScope.ALL

val Message.isContact: Boolean
    get() = body?.matches(REGEX_CONTACT) ?: false

val Message.isSticker: Boolean
    get() = body?.matches(REGEX_STICKER) ?: false

val Message.isRead: Boolean
    get() = MessageStatus.READ == status

/**
 * Является ли содержимое сообщения ссылкой
 */
val Message.isUrl: Boolean
    get() = body?.matches(REGEX_URL) ?: false

/**
 * Содержит ли сообщение ссылку
 */
val Message.isContainUrl: Boolean
    get() = body?.let {
        REGEX_URL.toPattern().matcher(it).find()
    } ?: false

val Message.isService: Boolean
    get() = serviceMessageId?.isSupported() ?: false

val Message.isCalRec: Boolean
    get() = calRecord != null

/**
 * Takes the first address found anywhere in the body and converts it with toUrl.
 */
fun Message.extractUrl(): URL? =
    REGEX_URL
        .find(body.toString())?.value
        .toUrl()

val Message.contactName: String
    get() = body?.let {
        // A null body, or one that does not fully match REGEX_CONTACT, yields an empty string
        // rather than null; contactNumber behaves the same way.
        REGEX_CONTACT.matchEntire(it)?.groupValues?.get(2) ?: ""
    } ?: ""

val Message.contactNumber: String
    get() = body?.let {
        REGEX_CONTACT.matchEntire(it)?.groupValues?.get(1) ?: ""
    } ?: ""

/**
 * The elvis covers both a null body and a null lookup result, and either case throws
 * IllegalStateException.
 */
fun Message.getStickerUri(stickersDataSource: StickersDataSource): Uri =
    body?.let { stickersDataSource.getUriByStickerMessage(it) }
        ?: error("Can't get sticker id.")

/**
 * Only private chats are marked private. A null recipient is sent as "", and a null
 * channel as Ip.
 */
fun Message.toPlibOutgoingMessage(chatType: ChatType): ChatMessage.Outgoing =
    ChatMessage.Outgoing(
        chatId = chatId,
        privateChat = ChatType.PRIVATE == chatType,
        senderUserId = senderUserMsisdn,
        recipientUserId = recipientUserMsisdn ?: "",
        channel = channel?.toPlibMessageChannel() ?: ChatMessage.Channel.Ip,
        text = body,
        fileId = fileId,
        fileType = fileType?.toPlibMessageFileType()
    )


/**
 * PUSH has no library counterpart and is sent as Ip; because this when is an exhaustive
 * expression, a new MessageChannel constant will not compile until it is mapped here.
 */
fun MessageChannel.toPlibMessageChannel() =
    when (this) {
        MessageChannel.IP -> ChatMessage.Channel.Ip
        MessageChannel.GSM -> ChatMessage.Channel.Gsm
        MessageChannel.BOT -> ChatMessage.Channel.Bot
        MessageChannel.PUSH -> ChatMessage.Channel.Ip
    }

/**
 * Only the four file kinds map; any other content type, such as TEXT or MAP, throws
 * NotImplementedError.
 */
fun MessageContentType.toMessageFileType(): MessageFileType =
    when (this) {
        MessageContentType.IMAGE -> MessageFileType.IMAGE
        MessageContentType.VIDEO -> MessageFileType.VIDEO
        MessageContentType.AUDIO -> MessageFileType.AUDIO
        MessageContentType.DOCUMENT -> MessageFileType.BINARY
        else -> throw NotImplementedError("A type is not implemented: $this")
    }

/**
 * AUDIO has no bot counterpart and throws NotImplementedError, like every other unlisted type.
 */
fun MessageContentType.toMessageFileBotType(): MessageFileBotType =
    when (this) {
        MessageContentType.IMAGE -> MessageFileBotType.IMAGE
        MessageContentType.VIDEO -> MessageFileBotType.VIDEO
        MessageContentType.DOCUMENT -> MessageFileBotType.FILE
        else -> throw NotImplementedError("A type is not implemented: $this")
    }

fun MessageFileBotType.toMessageFileType(): MessageFileType =
    when (this) {
        MessageFileBotType.IMAGE -> MessageFileType.IMAGE
        MessageFileBotType.VIDEO -> MessageFileType.VIDEO
        MessageFileBotType.FILE -> MessageFileType.BINARY
        MessageFileBotType.UNDEFINED -> MessageFileType.UNDEFINED
    }

/**
 * An empty bodyView falls back to body just like a null one, so bodyView "" shows the raw body.
 */
fun Message.getViewText(): String? =
    if (bodyView.isNullOrEmpty()) {
        body
    } else {
        bodyView
    }

fun Message.getViewQuotedText(quotedText: String?): String? =
    if (quotedText.isNullOrEmpty()) {
        getViewText()
    } else {
        quotedText
    }

fun Message.getSpannableText(): SpannableString =
    getViewText().convertToSpannableString()

val Message.filePathPreferPreview: String?
    get() = filePreviewLocalPath ?: fileLocalPath

val Message.filePathPreferOriginal: String?
    get() = fileLocalPath ?: filePreviewLocalPath

/**
 * A file takes priority over body patterns, so an image whose body also holds a link is IMAGE.
 * Without a file, the checks run in the listed order and the first true one wins: a mention that
 * also contains a link is TEXT_WITH_MENTIONS, and a body that is only an address is URL before
 * TEXT_WITH_URL is tried.
 */
fun Message.getContentType(): MessageContentType =
    if (isMessageWithFile) {
        // isMessageWithFile has already required a non-null fileType other than UNDEFINED; any
        // remaining file types fall back to TEXT.
        when (fileType!!) {
            MessageFileType.BINARY -> MessageContentType.DOCUMENT
            MessageFileType.IMAGE -> MessageContentType.IMAGE
            MessageFileType.AUDIO -> MessageContentType.AUDIO
            MessageFileType.VIDEO -> MessageContentType.VIDEO
            else -> MessageContentType.TEXT
        }
    } else {
        when {
            isMention -> MessageContentType.TEXT_WITH_MENTIONS
            isService -> MessageContentType.SERVICE
            isMap -> MessageContentType.MAP
            isContact -> MessageContentType.CONTACT
            isSticker -> MessageContentType.STICKER
            isUrl -> MessageContentType.URL
            isContainUrl -> MessageContentType.TEXT_WITH_URL
            isBotChannel -> MessageContentType.BOT
            isCalRec -> MessageContentType.CALREC
            else -> MessageContentType.TEXT
        }
    }

/**
 * Two nulls or two empty lists are equal; otherwise the sizes must match and every message of this
 * list must be found in the other by Message equality, so [a, b] equals [b, a].
 */
infix fun List<Message>?.isEquals(other: List<Message>?): Boolean {
    if (isBothListNull(this, other)) return true
    if (isOneListNull(this, other)) return false

    val target = this!!
    val list = other!!
    if (isBothListEmpty(target, list)) return true
    if (isOneListEmpty(target, list)) return false
    if (isNotEqualsSize(target, list)) return false
    // Because forEach is inline, this return leaves isEquals itself, which ends the scan at the
    // first missing message.
    target.forEach { message -> if (isNotHasToList(message, list)) return false }

    return true
}

private fun isBothListEmpty(target: List<Message>, other: List<Message>) =
    target.isEmpty() && other.isEmpty()

private fun isOneListEmpty(target: List<Message>, other: List<Message>) =
    target.isEmpty() || other.isEmpty()

private fun isNotEqualsSize(target: List<Message>, other: List<Message>) =
    target.size != other.size

private fun isNotHasToList(message: Message, list: List<Message>) =
    list.contains(message).not()

private fun isBothListNull(target: List<Message>?, other: List<Message>?) =
    target == null && other == null

private fun isOneListNull(target: List<Message>?, other: List<Message>?) =
    target == null || other == null
