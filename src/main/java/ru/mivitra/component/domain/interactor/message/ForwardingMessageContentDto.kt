/*
 * Carries the fields of a message being forwarded and flattens them into an Android Parcel so the
 * object can be passed between components. writeToParcel emits the fields in a fixed sequence, and
 * Creator.createFromParcel reads them back in exactly that sequence; a Parcel has no field names,
 * so the two lists must stay aligned. Nullable numbers, booleans and enums are preceded by an int
 * presence flag, 0 for null and 1 for present, while nullable strings rely on Parcel's own null
 * handling. Enums travel as their constant names and are rebuilt with valueOf. The platform finds
 * the static CREATOR field to reconstruct instances.
 */
package ru.mivitra.component.domain.interactor.message

import android.os.Parcel
import android.os.Parcelable
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType

/**
 * Only chatId and senderUserMsisdn must be supplied; domainMentionsScope defaults to NONE rather
 * than null, so it is the one enum written without a presence flag.
 */
data class ForwardingMessageContentDto(
    val localId: Long? = null,
    val chatId: Long,
    val messageIndex: Long? = null,
    val smscMessageId: Long? = null,
    val serviceMessageId: ServiceMessageType? = null,
    val senderUserMsisdn: String,
    val recipientUserMsisdn: String? = null,
    val isIncoming: Boolean? = null,
    val channel: MessageChannel? = null,
    val body: String? = null,
    val fileType: MessageFileType? = null,
    val fileId: Long? = null,
    val fileName: String? = null,
    val fileSize: Long? = null,
    val fileUri: String? = null,
    val fileLocalPath: String? = null,
    val filePreviewId: Long? = null,
    val filePreviewUri: String? = null,
    val filePreviewLocalPath: String? = null,
    val deliveredUnixTimestampInMs: Long? = null,
    val quotedChatId: Long? = null,
    val quotedMessageId: Long? = null,
    val quotedSmscMessageId: Long? = null,
    val quotedText: String? = null,
    val domainMentionsScope: DomainMentionsScope = DomainMentionsScope.NONE,
    val spannedBody: String? = null) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the wire format, so any new field must go in at the matching
     * position in createFromParcel. For example, localId null and chatId 7 produce int 0 then long
     * 7, while localId 5 produces int 1, long 5, long 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (localId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(localId)
            }
            writeLong(chatId)
            if (messageIndex == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(messageIndex)
            }
            if (smscMessageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(smscMessageId)
            }
            // The enum is written by name, so on read valueOf throws if the name no longer matches
            // a constant of ServiceMessageType.
            if (serviceMessageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(serviceMessageId.name)
            }
            // Written with no flag because the property is non-null; the read side asserts this
            // with !!.
            writeString(senderUserMsisdn)
            writeString(recipientUserMsisdn)
            if (isIncoming == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The value is a second int after the presence flag, giving three distinct
                // encodings: null is (0), false is (1, 0) and true is (1, 1).
                writeInt(if (isIncoming) 1 else 0)
            }
            if (channel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(channel.name)
            }
            // writeString accepts null, so nullable strings need no separate presence flag.
            writeString(body)
            if (fileType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(fileType.name)
            }
            if (fileId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fileId)
            }
            writeString(fileName)
            if (fileSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(fileSize)
            }
            writeString(fileUri)
            writeString(fileLocalPath)
            if (filePreviewId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(filePreviewId)
            }
            writeString(filePreviewUri)
            writeString(filePreviewLocalPath)
            if (deliveredUnixTimestampInMs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(deliveredUnixTimestampInMs)
            }
            if (quotedChatId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(quotedChatId)
            }
            if (quotedMessageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(quotedMessageId)
            }
            if (quotedSmscMessageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(quotedSmscMessageId)
            }
            writeString(quotedText)
            // Written unconditionally because the property is non-null.
            writeString(domainMentionsScope.name)
            writeString(spannedBody)
        }
    }

    class Creator : Parcelable.Creator<ForwardingMessageContentDto> {
        /**
         * Kotlin evaluates the named arguments in the order written, which is what keeps these
         * reads aligned with writeToParcel. Each flagged field reads its int first and reads the
         * value only when the flag is non-zero, so a null field consumes exactly one int.
         */
        override fun createFromParcel(parcel: Parcel): ForwardingMessageContentDto {
            return with(parcel) {
                ForwardingMessageContentDto(
                    localId = if (readInt() == 0) null else readLong(),
                    chatId = readLong(),
                    messageIndex = if (readInt() == 0) null else readLong(),
                    smscMessageId = if (readInt() == 0) null else readLong(),
                    serviceMessageId = if (readInt() == 0) null else
                        ServiceMessageType.valueOf(readString()!!),
                    senderUserMsisdn = readString()!!,
                    recipientUserMsisdn = readString(),
                    isIncoming = if (readInt() == 0) null else readInt() != 0,
                    channel = if (readInt() == 0) null else
                        MessageChannel.valueOf(readString()!!),
                    body = readString(),
                    fileType = if (readInt() == 0) null else
                        MessageFileType.valueOf(readString()!!),
                    fileId = if (readInt() == 0) null else readLong(),
                    fileName = readString(),
                    fileSize = if (readInt() == 0) null else readLong(),
                    fileUri = readString(),
                    fileLocalPath = readString(),
                    filePreviewId = if (readInt() == 0) null else readLong(),
                    filePreviewUri = readString(),
                    filePreviewLocalPath = readString(),
                    deliveredUnixTimestampInMs = if (readInt() == 0) null else readLong(),
                    quotedChatId = if (readInt() == 0) null else readLong(),
                    quotedMessageId = if (readInt() == 0) null else readLong(),
                    quotedSmscMessageId = if (readInt() == 0) null else readLong(),
                    quotedText = readString(),
                    domainMentionsScope = DomainMentionsScope.valueOf(readString()!!),
                    spannedBody = readString()
                )
            }
        }

        /**
         * Gives arrays of the requested size filled with nulls, for the platform to fill when
         * reading arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<ForwardingMessageContentDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForwardingMessageContentDto> = Creator()
    }
}
