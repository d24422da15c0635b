/*
 * Describes chat-message attachments as binary resources that a transfer queue can move in either
 * direction. Each subclass turns itself into a QueueItem keyed by its hash. It also builds
 * successive BinaryFragment.MessageFile requests from the dstSize and srcSize counters inherited
 * from BinaryResource. Upload carries a user-given filename and sends data from a caller buffer.
 * Download always passes an empty filename, so its cache name comes from the file type prefix plus
 * the inherited name.
 */
package ru.mivitra.cmp.filemanager.core.models

import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.filemanager.helpers.effectiveFragmentSize
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import timber.log.Timber

/**
 * Only hash goes to the base class; smsCenterMessageId and filename are open so each subclass
 * re-declares them as its own properties.
 */
sealed class ChatMessageFile (
    override val hash: Long,
    open val smsCenterMessageId: Long,
    open val filename: String,
): BinaryResource() {
    /**
     * Evaluated once on first access, because fileType is a subclass property and reading it while
     * this base constructor runs would see it before it is set.
     */
    override val previewPossible: Boolean by lazy {
        fileType in listOf(ChatMessage.FileType.Image, ChatMessage.FileType.Video)
    }
    /**
     * All cache files of one attachment share the SMS-center message id as prefix, e.g. id 42
     * gives "42".
     */
    override val cacheFilePrefix: String get() = smsCenterMessageId.toString()
    /**
     * With no filename the name is the type prefix plus the inherited name; otherwise it is
     * filename, a dot and the extension, or filename alone when fileExtension is null, e.g.
     * "report" and "pdf" give "report.pdf".
     */
    override val cachedFilename: String
        get() = if (filename.isEmpty()) {
            typeToPrefix(fileType) + super.cachedFilename
        } else {
            "$filename${fileExtension?.let { ".$it" } ?: ""}"
        }

    override fun toString(): String {
        return "ChatMessageFile(smsCenterMessageId=$smsCenterMessageId, filename=$filename)\n:${super.toString()}"
    }

    /**
     * Audio, Image and Video get a marker; every other type maps to an empty prefix, leaving the
     * inherited name unchanged.
     */
    private fun typeToPrefix(fileType: ChatMessage.FileType): String {
        return when (fileType) {
            ChatMessage.FileType.Audio -> "AUD_"
            ChatMessage.FileType.Image -> "IMG_"
            ChatMessage.FileType.Video -> "VID_"
            else -> ""
        }
    }

    /**
     * An outgoing attachment; isSent defaults to true and filename becomes the name of the cached
     * copy.
     */
    class Upload(
        override val hash: Long,
        override val smsCenterMessageId: Long,
        override val fileType: ChatMessage.FileType,
        override val filename: String,
        override val isSent: Boolean = true,
    ): ChatMessageFile(hash, smsCenterMessageId, filename) {
        /**
         * The entry is identified by hash alone, so two uploads with the same hash map to the same
         * fileId.
         */
        override fun toQueueItem(): QueueItem {
            return QueueItem(
                direction = Direction.Upload,
                sourceService = FileSourceService.Message,
                fileId = this.hash,
            )
        }

        /**
         * Builds the next outgoing chunk; size is passed through effectiveFragmentSize, and every
         * chunk also carries the extension, user filename and variant ordinal.
         */
        override fun nextFragment(
            buffer: ByteArray?,
            size: Int,
            bufferStartIndex: Int
        ): BinaryFragment {
            // The offset is dstSize alone, and the start index goes in dataStartIndex instead, unlike
            // Download.
            val result = BinaryFragment.MessageFile(
                smId = smsCenterMessageId,
                hash = hash,
                offset = dstSize.toInt(),
                size = effectiveFragmentSize(size),
                data = buffer,
                fullSize = srcSize,
                fileExt = fileExtension,
                filename = filenameByUser,
                download = false,
                dataStartIndex = bufferStartIndex,
                variantCode = variant.ordinal,
            )
            // Each fragment is logged at verbose level under the shared SDL tag before it is
            // returned.
            Timber.tag("PLIB/FILEMAN/SDL")
                .v("upload nextFragment(buffer, $size, $bufferStartIndex): $result")
            return result
        }

        override fun toString(): String {
            return "Upload()\n:${super.toString()}"
        }
    }

    /**
     * An incoming attachment; the empty filename makes cachedFilename always take the type-prefix
     * branch, and variant can be reassigned, with each later fragment reading its current value.
     */
    class Download(
        override val hash: Long,
        override val smsCenterMessageId: Long,
        override val fileType: ChatMessage.FileType,
        override val isSent: Boolean,
        override var variant: Variant,
    ): ChatMessageFile(hash, smsCenterMessageId, "") {
        /**
         * Same queue entry shape as Upload, except for the Download direction.
         */
        override fun toQueueItem(): QueueItem {
            return QueueItem(
                direction = Direction.Download,
                sourceService = FileSourceService.Message,
                fileId = this.hash,
            )
        }

        /**
         * Size is sent unchanged, unlike Upload, and preview is true for both the Preview and Soap
         * variants.
         */
        override fun nextFragment(
            buffer: ByteArray?,
            size: Int,
            bufferStartIndex: Int
        ): BinaryFragment {
            // A request carries the start index inside offset and keeps dataStartIndex at 0, e.g.
            // dstSize 4096 and start 512 give offset 4608.
            val result = BinaryFragment.MessageFile(
                smId = smsCenterMessageId,
                hash = hash,
                offset = dstSize.toInt() + bufferStartIndex,
                size = size,
                data = buffer,
                fullSize = srcSize,
                download = true,
                dataStartIndex = 0,
                preview = variant in listOf(Variant.Preview, Variant.Soap),
                variantCode = variant.ordinal,
            )
            Timber.tag("PLIB/FILEMAN/SDL").v("download nextFragment(buffer, $size, $bufferStartIndex): $result")
            return result
        }

        override fun toString(): String {
            return "Download()\n:${super.toString()}"
        }
    }
}
