/*
 * Groups media compression settings into a video part and an image part, each with its own enabled
 * flag plus size and quality values.
 */
package ru.mivitra.torronor.lib.android.utils.storage.media.di

data class MediaCompressingConfig(
    val videoCompressing: Video,
    val imageCompressing: Image,
) {

    data class Video(
        val enabled: Boolean,
        val resolution: Int,
        val videoBitrate: Int,
        val audioBitrate: Int,
        val codec: String,
    )

    data class Image(
        val enabled: Boolean,
        val maxSideSize: Int,
        val quality: Int
    )
}
