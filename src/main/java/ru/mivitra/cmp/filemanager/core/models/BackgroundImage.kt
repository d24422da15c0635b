/*
 * Models a background image keyed by its filename, offered only in a Download form. Its cache
 * names are built from the filename with slashes replaced, so they stay the same on every read,
 * unlike the time-stamped default in BinaryResource.
 */
package ru.mivitra.cmp.filemanager.core.models

import com.google.gson.annotations.SerializedName
import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService
import ru.mivitra.cmp.plib.api.binary.BinaryFragment

sealed class BackgroundImage(
    @SerializedName("filename")
    open val filename: String
) : BinaryResource() {
    override val previewPossible = false

    /**
     * Slashes become underscores so the name forms one path segment: "themes/blue.jpg" becomes
     * "themes_blue.jpg", and uniqueFilename then gives "BKGND_themes_blue.jpg".
     */
    private val normalizedFileName get() = filename.replace('/', '_')

    override val cachedFilename: String
        get() = normalizedFileName

    override val uniqueFilename: String
        get() = "${cacheFilePrefix}${normalizedFileName}"

    override val cacheFilePrefix: String get() = "BKGND_"

    data class Download(
        override val filename: String
    ) : BackgroundImage(filename) {

        override fun toQueueItem(): QueueItem = QueueItem(
            direction = Direction.Download,
            sourceService = FileSourceService.BackgroundImage,
            fileId = this.hash
        )

        /**
         * Uses the same offset rule as the avatar downloads: dstSize 2048 and bufferStartIndex 0
         * give offset 2048, with the buffer read from index 0.
         */
        override fun nextFragment(buffer: ByteArray?, size: Int, bufferStartIndex: Int): BinaryFragment {
            val dstOffset: Int = bufferStartIndex + dstSize.toInt()
            return BinaryFragment.BackgroundImage(
                download = true,
                filename = filename,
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
}
