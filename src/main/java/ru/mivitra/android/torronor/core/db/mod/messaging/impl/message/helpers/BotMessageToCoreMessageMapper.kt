/*
 * Sets a message's display text and attachment fields from its body, using the bot parser. When
 * the parser finds attachments, the first one supplies the file id, file type, smscMessageId and
 * download status. A message with no attachments, or with one whose hash yields no file id, only
 * gets bodyView set. Each path returns a new value made with Message.copy.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.helpers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.torronor.shared.android.bot.ChatBotParser
import ru.mivitra.torronor.shared.android.bot.jsonv1.BotAttachment
import timber.log.Timber

class BotMessageToCoreMessageMapper(
    private val messageParser: ChatBotParser
) {
    fun map(originalMessage: Message): Message {
        // A null body is parsed here as an empty string, but getExtractedBodyView passes the raw,
        // possibly null, body to the parser.
        val attachmentList = messageParser.getAttachmentsList(originalMessage.body.orEmpty())

        Timber.tag(TAG).v("attachment $attachmentList\nit.isIncoming ${originalMessage.isIncoming}\nit.fileId ${originalMessage.fileId}")

        return if (attachmentList.isEmpty()) {
            mapMessageOnly(originalMessage)
        } else {
            mapMessageWithAttachment(originalMessage, attachmentList)
        }
    }

    private fun mapMessageWithAttachment(message: Message, attachmentsList: List<BotAttachment>): Message {
        // Only the first attachment is used. map never passes an empty list, but that case would
        // still fall back to the text-only mapping.
        val attachment = attachmentsList.firstOrNull() ?: return mapByDefault(message)
        // The attachment hash is a hex string that serves as the file id
        val fileHash = attachment.hash.toLongOrNull(16) ?: return mapByDefault(message)
        Timber.tag(TAG).d("attachment.hash.toLong() = %s", fileHash)
        val cheatedSmId = attachment.smId
        Timber.tag(TAG).d("cheatedSmId $cheatedSmId; smId ${message.smscMessageId}")
        // smscMessageId is replaced by the attachment's smId, and the status is set to AVAILABLE
        // whatever the message held before.
        return message.copy(
            smscMessageId = cheatedSmId,
            fileType = mapAttachmentType(attachment.type),
            fileId = fileHash,
            bodyView = getExtractedBodyView(message),
            fileDownloadStatus = MessageFileDownloadStatus.AVAILABLE
        ).also {
            Timber.tag(TAG).d("mapMessageWithAttachment $it")
        }
    }

    private fun mapMessageOnly(message: Message): Message {
        return message.copy(
            bodyView = getExtractedBodyView(message)
        ).also {
            Timber.tag(TAG).d("mapMessageOnly $it")
        }
    }

    private fun mapByDefault(message: Message) = mapMessageOnly(message)

    private fun getExtractedBodyView(message: Message) =
        messageParser.extractMessageText(message.body, message.isIncoming)

    /**
     * Matching is exact and case-sensitive, so "Image" or a null type becomes UNDEFINED.
     */
    private fun mapAttachmentType(attachmentType: String?) =
        when (attachmentType) {
            "file" -> MessageFileType.BINARY
            "audio" -> MessageFileType.AUDIO
            "video" -> MessageFileType.VIDEO
            "image" -> MessageFileType.IMAGE
            else -> MessageFileType.UNDEFINED
        }

    companion object {
        private const val TAG = "BOT/PARSER"
    }
}
