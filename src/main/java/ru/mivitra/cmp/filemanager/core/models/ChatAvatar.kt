/*
 * Describes a chat's avatar image as a transferable resource, identified by its hash and the chat
 * it belongs to. Download and Upload each give a QueueItem tagged with the Chat source, using the
 * hash as file id. Each builds a ChatAvatar fragment carrying the chat id, positioned by the
 * dstSize and srcSize counters from BinaryResource.
 */
package ru.mivitra.cmp.filemanager.core.models

import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.effectiveFragmentSize
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage

sealed class ChatAvatar(override val hash: Long, open val chatId: Long) : BinaryResource() {
    override val previewPossible = true
    /**
     * The chat id is part of the prefix, so chat 42 with extension png yields cachedFilename
     * IMG_42.png and uniqueFilename IMG_42_<millis>.png.
     */
    override val cacheFilePrefix: String get() = "IMG_${this.chatId}"

    data class Download(
        override val hash: Long,
        override val chatId: Long,
        override val fileType: ChatMessage.FileType = ChatMessage.FileType.Image
    ) : ChatAvatar(hash, chatId) {

        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Download,
            sourceService = FileSourceService.Chat,
            fileId = hash
        )

        /**
         * The target offset is bytes already received plus bufferStartIndex, and the buffer is
         * read from 0. For example, dstSize 4096 and bufferStartIndex 1024 give offset 5120.
         * Preview is flagged only for Variant.Preview.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            val dstOffset: Int = bufferStartIndex + dstSize.toInt()
            return BinaryFragment.ChatAvatar(
                download = true,
                chatId = chatId,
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
        override val hash: Long,
        override val chatId: Long,
    ) : ChatAvatar(hash, chatId) {

        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Upload,
            sourceService = FileSourceService.Chat,
            fileId = hash
        )

        /**
         * The data is read from bufferStartIndex while the offset stays dstSize: dstSize 4096 with
         * bufferStartIndex 1024 gives offset 4096, not the 5120 a download would use. The size
         * goes through effectiveFragmentSize, and the file extension is sent with the fragment.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            return BinaryFragment.ChatAvatar(
                download = false,
                chatId = chatId,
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
