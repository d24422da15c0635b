/*
 * Carries the fields of a chat's last message, each with a default, plus a view of the body with
 * trailing text cut off.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus

@Deprecated("Use ChatInfoExtendedDto with embedded Message instead")
data class LastMessageDto(
    val isIncoming: Boolean? = null,
    val body: String = "",
    val fileType: MessageFileType? = null,
    val deliveredDate: Long = 0,
    val existence: MessageExistence? = null,
    val messageStatus: MessageStatus? = MessageStatus.UNKNOWN
) {
    /**
     * Keeps only the text before the first "##" and trims whitespace, so " hi ##x" becomes "hi"; a
     * body without "##" is only trimmed.
     */
    val bodyStripped get() = body.substringBefore("##").trim()
}
