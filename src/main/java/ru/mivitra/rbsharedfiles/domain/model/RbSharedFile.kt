/*
 * Shared file kinds, each with an id: images hold one URL, videos a thumbnail and a file URL.
 */
package ru.mivitra.rbsharedfiles.domain.model

sealed class RbSharedFile {
    abstract val id: Long

    data class Image(
        override val id: Long,
        val imageUrl: String
    ) : RbSharedFile()

    data class Video(
        override val id: Long,
        val thumbnailUrl: String,
        val fileUrl: String
    ) : RbSharedFile()
}
