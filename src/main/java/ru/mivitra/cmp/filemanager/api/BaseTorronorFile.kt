/*
 * Turns cache records and binary resources into the TorronorFile shape used by the library. Each
 * secondary constructor places the item's path into at most one path slot, chosen by its Variant,
 * and copies size and progress. path then returns the first slot that is set, and ready also needs
 * progress at 100.
 */
package ru.mivitra.cmp.filemanager.api

import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.helpers.estimates
import ru.mivitra.cmp.plib.api.TorronorFile

data class BaseTorronorFile(
    override var originalPath: String? = null,
    override var thumbnailPath: String? = null,
    override var lowThumbnailPath: String? = null,
    override var progress: Int = 0,
    override var remoteSize: Int = 0,
    override var originalRemoteSize: Int = 0,
    override var filenameByUser: String? = null,
    override var originalAvailable: Boolean? = null,
    override var thumbnailAvailable: Boolean? = null,
    override var soapAvailable: Boolean? = null
) : TorronorFile() {
    /**
     * A Soap variant fills lowThumbnailPath, which the BinaryResource constructor never sets.
     * progress comes from the estimates helper applied to dstSize and srcSize.
     */
    constructor(cacheItem: CacheItem) : this(
        originalPath = if (cacheItem.variant == Variant.Original) cacheItem.relativePath else null,
        thumbnailPath = if (cacheItem.variant == Variant.Preview) cacheItem.relativePath else null,
        lowThumbnailPath = if (cacheItem.variant == Variant.Soap) cacheItem.relativePath else null,
        progress = cacheItem.dstSize estimates cacheItem.srcSize,
        remoteSize = cacheItem.srcSize.toInt(),
        filenameByUser = cacheItem.filenameByUser
    )

    constructor(binary: BinaryResource) : this(
        originalPath = if (binary.variant == Variant.Original) binary.originalFilePath else null,
        thumbnailPath = if (binary.variant == Variant.Preview) binary.originalFilePath else null,
        progress = binary.transferProgress,
        remoteSize = binary.srcSize.toInt()
    )

    /**
     * The order is original first, then preview, then low thumbnail.
     */
    override val path: String?
        get() = originalPath ?: thumbnailPath ?: lowThumbnailPath

    override val ready: Boolean
        get() {
            // If only lowThumbnailPath is set and progress is 100, the file still counts as ready,
            // because path falls back to it.
            return progress == 100 && (path != null || thumbnailPath != null)
        }
}
