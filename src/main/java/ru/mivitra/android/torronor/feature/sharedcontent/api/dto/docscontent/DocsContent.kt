/*
 * Holds one document entry: its name and URIs, existence status, download progress, size in bytes
 * and post time in milliseconds.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent

import ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent.DocExistenceStatus

data class DocsContent(
    val id: Long,
    val name: String,
    val previewUri: String,
    val fileUri: String,
    val existenceStatus: DocExistenceStatus,
    val downloadPercentage: Int,
    val sizeInBytes: Long,
    val postTimestampInMs: Long
)
