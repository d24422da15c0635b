/*
 * Represents one chunk of a file transfer as a PlibFunction, with one subclass for each kind of
 * owner: a background image, a profile avatar, a chat avatar or a message file. All of them share
 * the window fields offset, size, data and fullSize. toPlibEntity chooses the direction from the
 * download flag: it builds a get request through the subclass's download() and wraps it with
 * fillGetFileReq, or builds a put request through upload() and wraps it with fillPutFileReq. Each
 * subclass writes out equals and hashCode, because data is a ByteArray and the generated versions
 * would compare arrays by identity rather than by content.
 */
package ru.mivitra.cmp.plib.api.binary

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.features.binary.converters.fillGetFileReq
import ru.mivitra.cmp.plib.core.features.binary.converters.fillPutFileReq
import ru.mivitra.cmp.plib.core.features.binary.converters.getDownloadReq
import ru.mivitra.cmp.plib.core.features.binary.converters.getUploadReq
import ru.mivitra.cmp.plib.helpers.avatarHashToString
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Req
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Req
import ru.mivitra.cmp.plibwrapper.Function

/**
 * Shared state for every fragment kind. offset, size, fullSize and fileExt are var, so they can be
 * changed after construction, while hash, data and the flags are fixed. Subclasses override each
 * property and also pass the same values up to this constructor. variantCode is hard-wired to 0 in
 * every subclass except MessageFile.
 */
abstract class BinaryFragment(
    open val hash: Long,
    open var offset: Int,
    open var size: Int,
    open val data: ByteArray?,
    open var fullSize: Long,
    open var fileExt: String?,
    open val download: Boolean,
    open val dataStartIndex: Int,
    open val preview: Boolean,
    open val variantCode: Int,
) : PlibFunction {
    /**
     * Fragment tied to a filename. offset, size and fullSize default to 0, data to null and
     * preview to true, but download has no default, so every caller must pick a direction.
     */
    data class BackgroundImage(
        val filename: String,
        override val hash: Long,
        override var offset: Int = 0,
        override var size: Int = 0,
        override val data: ByteArray? = null,
        override var fullSize: Long = 0,
        override var fileExt: String? = null,
        override val download: Boolean,
        override val dataStartIndex: Int = 0,
        override val preview: Boolean = true
    ) : BinaryFragment(
        hash = hash,
        offset = offset,
        size = size,
        data = data,
        fullSize = fullSize,
        fileExt = fileExt,
        download = download,
        dataStartIndex = dataStartIndex,
        preview = preview,
        variantCode = 0,
    ) {
        /**
         * Delegates to the imported converter for this fragment; toPlibEntity reaches it only when
         * download is false.
         */
        override fun upload(): FS_PutFile_Req {
            return getUploadReq()
        }

        /**
         * Delegates to the imported converter for this fragment; toPlibEntity reaches it only when
         * download is true.
         */
        override fun download(): FS_GetFile_Req {
            return getDownloadReq()
        }

        /**
         * Prints the hash both raw and through avatarHashToString, and prints only the buffer
         * length, or the text null when there is no buffer. dataStartIndex and preview are left
         * out, so two unequal fragments can print the same text.
         */
        override fun toString(): String {
            return """BackgroundImage(
                filename=$filename,
                hash=$hash / ${hash.avatarHashToString},
                offset=$offset,
                size=$size,
                data.size=${data?.size ?: "null"}
                fullSize=$fullSize
                fileExt=$fileExt
                download=$download
            """.trimIndent()
        }

        /**
         * Compares the same ten fields that hashCode mixes. variantCode is skipped, which loses
         * nothing because it is always 0 here.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackgroundImage) return false

            if (filename != other.filename) return false
            if (hash != other.hash) return false
            if (offset != other.offset) return false
            if (size != other.size) return false
            // contentEquals accepts nullable arrays: two null buffers match, null against a
            // non-null buffer does not, and otherwise the arrays are compared byte by byte.
            if (!data.contentEquals(other.data)) return false
            if (fullSize != other.fullSize) return false
            if (fileExt != other.fileExt) return false
            if (download != other.download) return false
            if (dataStartIndex != other.dataStartIndex) return false
            if (preview != other.preview) return false

            return true
        }

        /**
         * Folds fields in the same order as equals, so equal fragments hash alike. Each step
         * multiplies by 31 with silent Int overflow; null fields add 0 and booleans add 1 or 0.
         * For example, offset 0, then size 4096, gives 31 * previous + 0 and then 31 * that +
         * 4096.
         */
        override fun hashCode(): Int {
            var result = filename.hashCode()
            result = 31 * result + hash.hashCode()
            result = 31 * result + offset
            result = 31 * result + size
            // Hashes the array contents rather than its identity, matching contentEquals in
            // equals.
            result = 31 * result + (data?.contentHashCode() ?: 0)
            result = 31 * result + fullSize.hashCode()
            result = 31 * result + (fileExt?.hashCode() ?: 0)
            result = 31 * result + (if (download) 1 else 0)
            result = 31 * result + dataStartIndex
            result = 31 * result + (if (preview) 1 else 0)
            return result
        }
    }

    /**
     * Fragment tied to an optional profileId, which defaults to null; the other defaults are the
     * same as in BackgroundImage.
     */
    data class ProfileAvatar(
        val profileId: String? = null,
        override val hash: Long,
        override var offset: Int = 0,
        override var size: Int = 0,
        override val data: ByteArray? = null,
        override var fullSize: Long = 0,
        override var fileExt: String? = null,
        override val download: Boolean,
        override val dataStartIndex: Int = 0,
        override val preview: Boolean = true
    ) : BinaryFragment(
        hash = hash,
        offset = offset,
        size = size,
        data = data,
        fullSize = fullSize,
        fileExt = fileExt,
        download = download,
        dataStartIndex = dataStartIndex,
        preview = preview,
        variantCode = 0,
    ) {
        override fun upload(): FS_PutFile_Req {
            return getUploadReq()
        }

        override fun download(): FS_GetFile_Req {
            return getDownloadReq()
        }

        override fun toString(): String {
            return """ProfileAvatar(
                profileId=$profileId,
                hash=$hash / ${hash.avatarHashToString},
                offset=$offset,
                size=$size,
                data.size=${data?.size ?: "null"}
                fullSize=$fullSize
                fileExt=$fileExt
                download=$download
            """.trimIndent()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileAvatar) return false

            // A null profileId equals only another null profileId.
            if (profileId != other.profileId) return false
            if (hash != other.hash) return false
            if (offset != other.offset) return false
            if (size != other.size) return false
            if (!data.contentEquals(other.data)) return false
            if (fullSize != other.fullSize) return false
            if (fileExt != other.fileExt) return false
            if (download != other.download) return false
            if (dataStartIndex != other.dataStartIndex) return false
            if (preview != other.preview) return false

            return true
        }

        override fun hashCode(): Int {
            // A null profileId seeds the hash with 0.
            var result = profileId?.hashCode() ?: 0
            result = 31 * result + hash.hashCode()
            result = 31 * result + offset
            result = 31 * result + size
            result = 31 * result + (data?.contentHashCode() ?: 0)
            result = 31 * result + fullSize.hashCode()
            result = 31 * result + (fileExt?.hashCode() ?: 0)
            result = 31 * result + (if (download) 1 else 0)
            result = 31 * result + dataStartIndex
            result = 31 * result + (if (preview) 1 else 0)
            return result
        }
    }

    /**
     * Fragment tied to a required numeric chatId; variantCode is fixed at 0, just as in the two
     * classes above.
     */
    data class ChatAvatar(
        val chatId: Long,
        override val hash: Long,
        override var offset: Int = 0,
        override var size: Int = 0,
        override val data: ByteArray? = null,
        override var fullSize: Long = 0,
        override var fileExt: String? = null,
        override val download: Boolean,
        override val dataStartIndex: Int = 0,
        override val preview: Boolean = true
    ) : BinaryFragment(
        hash = hash,
        offset = offset,
        size = size,
        data = data,
        fullSize = fullSize,
        fileExt = fileExt,
        download = download,
        dataStartIndex = dataStartIndex,
        preview = preview,
        variantCode = 0,
    ) {
        override fun upload(): FS_PutFile_Req {
            return getUploadReq()
        }

        override fun download(): FS_GetFile_Req {
            return getDownloadReq()
        }

        override fun toString(): String {
            return """ChatAvatar(
                profileId=$chatId,
                hash=$hash / ${hash.avatarHashToString},
                offset=$offset,
                size=$size,
                data.size=${data?.size ?: "null"}
                fullSize=$fullSize
                fileExt=$fileExt
                download=$download
            """.trimIndent()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatAvatar) return false

            // chatId is a Long, so this compares values rather than references.
            if (chatId != other.chatId) return false
            if (hash != other.hash) return false
            if (offset != other.offset) return false
            if (size != other.size) return false
            if (!data.contentEquals(other.data)) return false
            if (fullSize != other.fullSize) return false
            if (fileExt != other.fileExt) return false
            if (download != other.download) return false
            if (dataStartIndex != other.dataStartIndex) return false
            if (preview != other.preview) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode mixes the high and low 32 bits of chatId.
            var result = chatId.hashCode()
            result = 31 * result + hash.hashCode()
            result = 31 * result + offset
            result = 31 * result + size
            result = 31 * result + (data?.contentHashCode() ?: 0)
            result = 31 * result + fullSize.hashCode()
            result = 31 * result + (fileExt?.hashCode() ?: 0)
            result = 31 * result + (if (download) 1 else 0)
            result = 31 * result + dataStartIndex
            result = 31 * result + (if (preview) 1 else 0)
            return result
        }
    }

    /**
     * The only fragment whose variantCode comes from the caller. It has no default, so it must be
     * passed along with smId and download.
     */
    data class MessageFile(
        val smId: Long,
        val filename: String? = null,
        override val hash: Long,
        override var offset: Int = 0,
        override var size: Int = 0,
        override val data: ByteArray? = null,
        override var fullSize: Long = 0,
        override var fileExt: String? = null,
        override val download: Boolean,
        override val dataStartIndex: Int = 0,
        override val preview: Boolean = true,
        override val variantCode: Int,
    ) : BinaryFragment(
        hash = hash,
        offset = offset,
        size = size,
        data = data,
        fullSize = fullSize,
        fileExt = fileExt,
        download = download,
        dataStartIndex = dataStartIndex,
        preview = preview,
        variantCode = variantCode,
    ) {
        override fun upload(): FS_PutFile_Req {
            return getUploadReq()
        }

        override fun download(): FS_GetFile_Req {
            return getDownloadReq()
        }

        /**
         * variantCode, dataStartIndex and preview are not printed, so two fragments that differ
         * only in variant look the same in logs.
         */
        override fun toString(): String {
            return """MessageFile(
                smId=$smId,
                filename=$filename,
                hash=$hash / ${hash.avatarHashToString},
                offset=$offset,
                size=$size,
                data.size=${data?.size ?: "null"}
                fullSize=$fullSize
                fileExt=$fileExt
                download=$download
            """.trimIndent()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageFile) return false

            if (smId != other.smId) return false
            if (filename != other.filename) return false
            if (hash != other.hash) return false
            if (offset != other.offset) return false
            if (size != other.size) return false
            if (!data.contentEquals(other.data)) return false
            if (fullSize != other.fullSize) return false
            if (fileExt != other.fileExt) return false
            if (download != other.download) return false
            if (dataStartIndex != other.dataStartIndex) return false
            if (preview != other.preview) return false
            // Unlike the other three classes, variant is part of identity here, so two chunks of
            // the same file that differ only in variantCode are unequal.
            if (variantCode != other.variantCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = smId.hashCode()
            result = 31 * result + (filename?.hashCode() ?: 0)
            result = 31 * result + hash.hashCode()
            result = 31 * result + offset
            result = 31 * result + size
            result = 31 * result + (data?.contentHashCode() ?: 0)
            result = 31 * result + fullSize.hashCode()
            result = 31 * result + (fileExt?.hashCode() ?: 0)
            result = 31 * result + (if (download) 1 else 0)
            result = 31 * result + dataStartIndex
            result = 31 * result + (if (preview) 1 else 0)
            // Added last, matching the extra check in equals, so the hash stays consistent with
            // equality.
            result = 31 * result + variantCode
            return result
        }
    }

    /**
     * The unqualified download in the condition is the Boolean property, while download() is the
     * abstract method; Kotlin lets both share the name. For example, ChatAvatar(chatId = 5, hash =
     * h, download = true) goes through getDownloadReq and then fillGetFileReq. The same object
     * with download = false takes the put path instead.
     */
    override fun toPlibEntity(): Function {
        return if (download) {
            fillGetFileReq(download())
        } else {
            fillPutFileReq(upload())
        }
    }

    /**
     * Each subclass must supply both builders, but a given fragment only ever uses the one that
     * matches its fixed download flag.
     */
    abstract fun upload(): FS_PutFile_Req
    abstract fun download(): FS_GetFile_Req
}
