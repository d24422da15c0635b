package ru.mivitra.cmp.filemanager.core.models

import com.google.gson.annotations.SerializedName
import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.effectiveFragmentSize
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage

/**
 * Every account avatar shares the fixed cache prefix, so cached names do not tell one account
 * avatar from another. Previews can be requested.
 */
sealed class AccountAvatar(override val hash: Long) : BinaryResource() {
    override val previewPossible = true
    override val cacheFilePrefix: String get() = "MY_AVATAR"

    data class Download(
        override val hash: Long,
        @SerializedName("meta_type")
        override val fileType: ChatMessage.FileType = ChatMessage.FileType.Image
    ) : AccountAvatar(hash) {

        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Download,
            service = FileSourceService.Contact,
            sourceHash = hash
        )

        /**
         * Download fragments are written into the start of the buffer (read_from 0). The target
         * offset is the bytes already received plus bufferStartIndex. For example, dstSize 8192
         * and bufferStartIndex 0 give dstOffset 8192. toInt() truncates if dstSize exceeds the Int
         * range.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            val dstOffset: Int = bufferStartIndex + dstSize.toInt()
            return BinaryFragment.ProfileAvatar(
                null,
                expected = true,
                hash = hash,
                dstOffset = dstOffset,
                size = size,
                slice = buffer,
                srcSize = srcSize,
                read_from = 0,
                variant = variant == Variant.Preview
            )
        }
    }

    data class Upload(
        override val hash: Long
    ) : AccountAvatar(hash) {
        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Upload,
            service = FileSourceService.Contact,
            sourceHash = hash
        )

        /**
         * For uploads, bufferStartIndex says where in the buffer to read from, not where the data
         * goes. The server-side offset is dstSize alone, and size is passed through
         * effectiveFragmentSize.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            return BinaryFragment.ProfileAvatar(
                null,
                expected = false,
                hash = hash,
                dstOffset = dstSize.toInt(),
                slice = buffer,
                srcSize = srcSize,
                extension = fileExtension,
                read_from = bufferStartIndex,
                size = effectiveFragmentSize(size)
            )
        }
    }
}
