/*
 * Builds outgoing contact and location messages from a shared empty template and answers simple
 * questions about a message's existence state and whether it can be forwarded. The two factories
 * copy the result of empty() and set only the message kind and body, so every other field keeps
 * the template's values, including chat id -1.
 */
package ru.mivitra.feature.chat.domain.message

import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import timber.log.Timber

object MessageUtils {

    /**
     * Formats the number first and the name second, separated by a semicolon.
     */
    private const val MSG_CONTACT_PATTERN = "tel:%s;%s"
    /**
     * The two %f slots take latitude then longitude and print six decimals each, for example
     * q=55.750000,37.620000.
     */
    private const val MSG_LOCATION_PATTERN = "http://maps.google.com/maps?z=18&q=%f,%f"

    /**
     * Template for the factories below; chat id -1 and the sender field are left for later code to
     * replace.
     */
    fun empty() = Message(
        chatId = -1L,
        senderUserMsisdn = ""
    )

    fun newContactMessage(name: String, number: String): Message {
        return empty().copy(
            serviceMessageId = ServiceMessageType.NOT_SERVICE,
            body = String.format(MSG_CONTACT_PATTERN, number, name)
        )
    }

    fun newLocationMessage(latLng: LatLng): Message {
        // Locale.ENGLISH keeps the decimal point a dot, so the comma between latitude and
        // longitude stays the only comma in the query.
        val message = String.format(
            Locale.ENGLISH,
            MSG_LOCATION_PATTERN,
            latLng.latitude, latLng.longitude
        )
        Timber.tag("MAPS").d("MessageUtils newLocationMessage(): $message")
        return empty().copy(
            serviceMessageId = ServiceMessageType.NOT_SERVICE,
            body = message
        )
    }

    /**
     * @return true if the message is deleted or does not exist
     */
    fun isDeletedOrNotExist(message: Message): Boolean {
        return message.existence == MessageExistence.DELETED || message.existence == MessageExistence.NOT_EXISTS
    }

    fun isDeleted(message: Message): Boolean {
        return message.existence == MessageExistence.DELETED
    }

    fun isNotExist(message: Message): Boolean {
        return message.existence == MessageExistence.NOT_EXISTS
    }

    /**
     * A message with no file type (null or UNDEFINED) is always forwardable; a file message is
     * forwardable only when it also has a local path and a non-zero file id.
     */
    fun Message.canBeForwarded(): Boolean {
        return isNotFile() || isFileUpload()
    }

    private fun Message.isFileUpload(): Boolean {
        // A file message with an empty local path, or with file id 0, fails this check, so
        // canBeForwarded returns false for it.
        return fileType != null && !fileLocalPath.isNullOrEmpty() && fileId != null && fileId != 0L
    }

    private fun Message.isNotFile(): Boolean {
        return fileType == MessageFileType.UNDEFINED || fileType == null
    }
}
