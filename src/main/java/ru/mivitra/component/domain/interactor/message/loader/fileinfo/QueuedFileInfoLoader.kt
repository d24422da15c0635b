/*
 * Declares how file-info requests are queued, from raw fields or a built GetFileInfoTask, and how
 * missing file info is queued.
 */
package ru.mivitra.component.domain.interactor.message.loader.fileinfo

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus

interface QueuedFileInfoLoader {

    fun enqueue(
        smsCenterMessageId: Long,
        fileId: Long,
        currentDownloadStatus: MessageFileDownloadStatus,
        sentTimestampMs: Long,
    )

    fun enqueue(task: GetFileInfoTask)

    fun enqueueMissingFileInfo()
}
