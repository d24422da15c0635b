/*
 * Holds the state shared by every transferable file: identity, local paths, and the transfer
 * counters dstSize and srcSize, from which progress and completion are computed. Fields carry Gson
 * names so the object can be written to and read back from JSON. Subclasses supply the cache
 * prefix, the queue entry and nextFragment. That method reads dstSize, srcSize and variant from
 * here to place each piece.
 */
package ru.mivitra.cmp.filemanager.core.models

import com.google.gson.annotations.SerializedName
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.helpers.estimates
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage

abstract class BinaryResource {

    @SerializedName("hash")
    open val hash: Long = 0

    @SerializedName("file_path_preview")
    var previewFilePath: String? = null

    @SerializedName("file_path_original")
    var originalFilePath: String? = null

    @SerializedName("file_extension")
    var fileExtension: String? = null

    @SerializedName("filename")
    var filenameByUser: String? = null

    /**
     * Counts the bytes already transferred; subclasses use it as the offset of the next fragment,
     * and it is stored under dst_offset.
     */
    @SerializedName("dst_offset")
    var dstSize: Long = 0

    @SerializedName("file_size_original")
    var srcSize: Long = 0

    @SerializedName("time_last_accesed")
    var timeLastAccessed: Long = 0

    @SerializedName("time_created")
    var timeCreated: Long = 0

    @SerializedName("sent")
    open val isSent: Boolean = false

    @SerializedName("meta_type")
    open val fileType: ChatMessage.FileType = ChatMessage.FileType.Binary


    abstract val previewPossible: Boolean

    /**
     * Gives a different name on each read because it embeds the current time. For example, prefix
     * IMG_7, time 1000 and extension png give IMG_7_1000.png; with no extension, no dot is added.
     */
    open val uniqueFilename: String get() = "${cacheFilePrefix}_${System.currentTimeMillis()}${fileExtension?.let { ".$it" } ?: ""}"

    open val cachedFilename: String get() = "${cacheFilePrefix}${fileExtension?.let { ".$it" } ?: ""}"

    abstract val cacheFilePrefix: String

    var replica: CacheItem? = null

    abstract fun toQueueItem(): QueueItem

    open var variant: Variant = Variant.Original

    /**
     * When these defaults apply, size is the whole buffer, or 0 for a null buffer, and data starts
     * at index 0.
     */
    abstract fun nextFragment(
        buffer: ByteArray? = null,
        size: Int = buffer?.size ?: 0,
        bufferStartIndex: Int = 0
    ): BinaryFragment

    @SerializedName("md5")
    var md5: String = ""

    /**
     * True only when a positive source size has been fully reached: 1000 of 1000 counts as synced,
     * while 0 of 0 does not.
     */
    val synced: Boolean
        get() = srcSize > 0 && srcSize == dstSize

    val transferProgress: Int
        get() = dstSize.estimates(srcSize)

    override fun toString(): String {
        return buildString {
            append("BinaryResource(")
            append("hash=${hash}")
            append(",previewFilePath=${previewFilePath}")
            append(",originalFilePath=${originalFilePath}")
            append(",fileExtension=${fileExtension}")
            append(",filenameByUser=${filenameByUser}")
            append(",dstSize=${dstSize}")
            append(",srcSize=${srcSize}")
            append(",timeLastAccessed=${timeLastAccessed}")
            append(",timeCreated=${timeCreated}")
            append(",fileType=${fileType}")
            append(",isSent=${isSent}")
            append(",cacheFilePrefix=${cacheFilePrefix}")
            append(",replica=${replica}")
            append(",variant=${variant}")
            append(",md5=${md5}")
            append(",synced=${synced}")
            append(",transferProgress=${transferProgress}")
            append(")")
        }
    }

}
