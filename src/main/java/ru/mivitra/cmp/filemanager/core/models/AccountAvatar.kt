/*
 * Describes the current account's avatar as a transferable resource, in a Download and an Upload
 * form that share the hash and the cache prefix. Each form turns itself into a QueueItem tagged
 * with the Contact source, using the hash as file id. Each also builds a ProfileAvatar fragment
 * from the transfer counters kept in BinaryResource. Both forms derive the next offset from
 * dstSize, so each fragment's position follows whatever byte count dstSize holds when nextFragment
 * is called.
 */
package ru.mivitra.cmp.filemanager.core.models

import com.google.gson.annotations.SerializedName
import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.effectiveFragmentSize
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage

sealed class AccountAvatar(override val hash: Long) : BinaryResource() {
    /**
     * Previews can be asked for; the Download form flags a fragment as preview only when variant
     * is Preview.
     */
    override val previewPossible = true
    /**
     * Avatars do not override uniqueFilename, so the base property yields names such as
     * MY_AVATAR_<millis>.jpg for extension jpg.
     */
    override val cacheFilePrefix: String get() = "MY_AVATAR"

    data class Download(
        override val hash: Long,
        @SerializedName("meta_type")
        override val fileType: ChatMessage.FileType = ChatMessage.FileType.Image
    ) : AccountAvatar(hash) {

        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Download,
            sourceService = FileSourceService.Contact,
            fileId = hash
        )

        /**
         * Download fragments are written into the start of the buffer (dataStartIndex 0). The target
         * offset is the bytes already received plus bufferStartIndex. For example, dstSize 8192
         * and bufferStartIndex 0 give offset 8192. toInt() truncates if dstSize exceeds the Int
         * range.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            val dstOffset: Int = bufferStartIndex + dstSize.toInt()
            return BinaryFragment.ProfileAvatar(
                null,
                download = true,
                hash = hash,
                offset = dstOffset,
                size = size,
                data = buffer,
                fullSize = srcSize,
                dataStartIndex = 0,
                preview = variant == Variant.Preview
            )
        }
    }

    data class Upload(
        override val hash: Long
    ) : AccountAvatar(hash) {
        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Upload,
            sourceService = FileSourceService.Contact,
            fileId = hash
        )

        /**
         * Unlike Download, the buffer is read from bufferStartIndex and the offset is just
         * dstSize: dstSize 8192 with bufferStartIndex 512 gives offset 8192, with data taken from
         * index 512. The size goes through effectiveFragmentSize, and the file extension is sent
         * with the fragment.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            return BinaryFragment.ProfileAvatar(
                null,
                download = false,
                hash = hash,
                offset = dstSize.toInt(),
                data = buffer,
                fullSize = srcSize,
                fileExt = fileExtension,
                dataStartIndex = bufferStartIndex,
                size = effectiveFragmentSize(size)
            )
        }
    }
}
