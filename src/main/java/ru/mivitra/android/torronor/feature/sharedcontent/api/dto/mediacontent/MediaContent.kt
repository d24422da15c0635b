/*
 * Immutable record for one shared media item: its id, media type, preview and file URIs, and post
 * time in milliseconds.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent

import ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent.MediaType

data class MediaContent(
    val id: Long,
    val type: MediaType,
    val previewUri: String,
    val fileUri: String,
    val postTimestampInMs: Long
) {}
