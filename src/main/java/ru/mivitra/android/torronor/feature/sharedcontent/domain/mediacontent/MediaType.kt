/*
 * Separates media kinds; only videos carry a duration, in milliseconds.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent

sealed class MediaType {
    class Video(val durationInMs: Long) : MediaType()
    object Photo : MediaType()
}
