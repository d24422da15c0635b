/*
 * Models a shared file as either an image with one URL or a video with separate thumbnail and file
 * URLs, both identified by id.
 */
package ru.mivitra.contactprofile.sharedfiles.domain.model

/**
 * Файл контакта или группы: изображение или видео
 */

sealed class SharedFile {

    abstract val id: Long

    data class Image(
        override val id: Long,
        val imageUrl: String
    ): SharedFile()

    data class Video(
        override val id: Long,
        val thumbnailUrl: String,
        val fileUrl: String
    ): SharedFile()
}
