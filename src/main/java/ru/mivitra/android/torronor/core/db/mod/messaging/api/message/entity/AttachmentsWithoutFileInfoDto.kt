/*
 * Carries one attachment's message id, file id, download status and optional send time in
 * milliseconds.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

data class AttachmentsWithoutFileInfoDto(
    val smscMessageId: Long,
    val fileId: Long,
    val fileDownloadStatus: MessageFileDownloadStatus,
    val sentUnixTimestampInMs: Long?,
)
