/*
 * Identifies one file-info request by message id, file id, download status and send time, and
 * equality and hashing use all four fields.
 */
package ru.mivitra.component.domain.interactor.message.loader.fileinfo

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus

data class GetFileInfoTask(
    val smsCenterMessageId: Long,
    val fileId: Long,
    val currentFileDownloadStatus: MessageFileDownloadStatus,
    val sentTimestampMs: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetFileInfoTask

        if (smsCenterMessageId != other.smsCenterMessageId) return false
        if (fileId != other.fileId) return false
        if (currentFileDownloadStatus != other.currentFileDownloadStatus) return false
        return sentTimestampMs == other.sentTimestampMs
    }

    // Hash is accumulated in Long and truncated to Int at the end
    override fun hashCode(): Int {
        val prime = 31L
        var result = smsCenterMessageId
        result = prime * result + fileId
        result = prime * result + currentFileDownloadStatus.hashCode()
        // Example: ids 1 and 2, with status hash 0 and timestamp 0, give 1, then 33, then 1023,
        // then 31713.
        result = prime * result + sentTimestampMs
        // Overflow wraps silently, so only the low 32 bits of the Long sum are kept.
        return result.toInt()
    }
}
