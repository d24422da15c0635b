/*
 * Turns a chat's last message into the preview string shown in search results. parse chooses
 * between the message text, a deleted-message notice and a file-type label. Text bodies go through
 * parseBody, which replaces map links, contacts and stickers with fixed received or sent strings.
 * getText maps each file type and direction to a string resource. A null message counts as
 * incoming with type UNDEFINED.
 */
package ru.mivitra.feature.search.utils

import android.content.res.Resources
import kotlin.text.Regex
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.feature.search.R

object LastMessageParser {

    fun parse(
        lastMessage: LastMessageDto?,
        resources: Resources,
    ): String {
        // Lazy so that bodyStripped is read only when the file type is UNDEFINED, because the &&
        // stops before it otherwise.
        val body = lazy { lastMessage?.bodyStripped }
        val isIncoming = lastMessage?.isIncoming ?: true
        val fileType: MessageFileType = lastMessage?.fileType ?: MessageFileType.UNDEFINED
        val isBody = (fileType == MessageFileType.UNDEFINED) && body.value?.isNotBlank() == true
        val isDeleted = lastMessage?.existence == MessageExistence.DELETED
        // Order matters: a deleted message of type UNDEFINED with a non-blank body still shows its
        // body, and a blank UNDEFINED message that is not deleted falls through to
        // item_contact_chats_message_text.
        return when {
            isBody -> parseBody(msgBody = body.value, isIncoming = isIncoming, resources)
            isDeleted -> resources.getString(R.string.message_is_deleted)
            else -> resources.getString(fileType.getText(isIncoming))
        }
    }

    fun parseBody(
        msgBody: String?,
        isIncoming: Boolean,
        resources: Resources,
    ): String {
        msgBody ?: return ""
        // Regex.matches needs the whole body to match, so a map link followed by more text is
        // shown unchanged as plain text.
        return when {
            REGEX_MAP.matches(msgBody) -> {
                when {
                    isIncoming -> resources.getString(R.string.map_message_received)
                    else -> resources.getString(R.string.map_message_sent)
                }
            }
            REGEX_CONTACT.matches(msgBody) -> {
                when {
                    isIncoming -> resources.getString(R.string.contact_message_received)
                    else -> resources.getString(R.string.contact_message_sent)
                }
            }
            REGEX_STICKER.matches(msgBody) -> {
                when {
                    isIncoming -> resources.getString(R.string.sticker_message_received)
                    else -> resources.getString(R.string.sticker_message_sent)
                }
            }
            else -> msgBody
        }
    }

    fun MessageFileType.getText(isIncoming: Boolean): Int {
        return when (this) {
            MessageFileType.UNDEFINED -> R.string.item_contact_chats_message_text
            MessageFileType.BINARY -> when {
                isIncoming -> R.string.file_message_raw_received
                else -> R.string.file_message_raw_sent
            }
            MessageFileType.IMAGE -> when {
                isIncoming -> R.string.file_message_image_received
                else -> R.string.file_message_image_sent
            }
            MessageFileType.AUDIO -> when {
                isIncoming -> R.string.file_message_audio_received
                else -> R.string.file_message_audio_sent
            }
            MessageFileType.VIDEO -> when {
                isIncoming -> R.string.file_message_video_received
                else -> R.string.file_message_video_sent
            }
        }
    }

    /**
     * Matches bodies such as "tel:+1 555 0100;Office": a phone part of digits and symbols, a
     * semicolon, then any non-empty name.
     */
    private val REGEX_CONTACT = Regex("^tel:([0-9*#\\-) (+]+);(.+)")

    private val REGEX_MAP = Regex("^http[s]?://maps\\.google\\.com/maps\\?z=(\\d+)&q=([0-9.-]+),([0-9.-]+)")

    private val REGEX_STICKER = Regex("""\uE000\d+\uE000|#sticker#\d+""")
}
