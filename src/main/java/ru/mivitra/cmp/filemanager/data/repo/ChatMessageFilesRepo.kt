package ru.mivitra.cmp.filemanager.data.repo

import java.io.File
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.data.entities.CacheItem
import ru.mivitra.cmp.filemanager.data.entities.Variant

// Marks the item stale when its file is missing or its size differs from dstSize
fun CacheItem.validate(): Boolean {
    val file = File(this.relativePath)
    this.stale = !file.exists() || file.length() != this.dstSize
    return !stale
}

/**
 * Copies the cached path, sizes, variant and user file name into the resource so the transfer
 * carries on from the cached state.
 */
fun BinaryResource.resume(cacheItem: CacheItem) {
    originalFilePath = cacheItem.relativePath
    dstSize = cacheItem.dstSize
    srcSize = cacheItem.srcSize
    variant = cacheItem.variant
    filenameByUser = cacheItem.filenameByUser
}

/**
 * Treated as incomplete when either size is zero or they differ, e.g. srcSize 100 with dstSize 40.
 */
val BinaryResource.incomplete get() = srcSize == 0L || dstSize == 0L || srcSize != dstSize

/**
 * A zero-length item is never entire.
 */
val CacheItem.entire get() = srcSize > 0 && srcSize == dstSize

fun BaseTorronorFile.updateBy(binary: BinaryResource, effectiveVariant: Variant): BaseTorronorFile {
    if (binary.variant == Variant.Original) {
        originalPath = binary.originalFilePath
    }
    if (binary.variant == Variant.Preview) {
        thumbnailPath = binary.originalFilePath
    }
    if (binary.variant == Variant.Soap) {
        lowThumbnailPath = binary.originalFilePath
    }
    // Only the variant being shown reports progress.
    if (effectiveVariant == binary.variant) {
        progress = binary.transferProgress
    }
    remoteSize = binary.srcSize.toInt()
    return this
}
