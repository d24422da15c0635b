/*
 * Removes a message's attachment: it invalidates the file manager's cache entry and deletes the
 * local file and preview from disk.
 */
package ru.mivitra.component.domain.interactor.message.helpers

import io.reactivex.Completable
import java.io.File
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.cmp.filemanager.api.FileManager

class DeleteAttachmentsInteractor(
    private val fileManager: FileManager,
) {
    /**
     * mergeArray subscribes to both sources together and completes only after both complete, and
     * an error from either one fails the result.
     */
    internal fun byMessage(message: Message): Completable =
        Completable.mergeArray(
            fileManager.invalidateMessageCacheItem(
                smsCenterMessageId = message.smscMessageId,
                fileId = message.fileId,
            ),
            deleteCachedFiles(message)
        )

    /**
     * fromAction defers the disk work until subscription, and null paths are skipped.
     */
    private fun deleteCachedFiles(message: Message) = Completable.fromAction {
        listOf(
            message.fileLocalPath,
            message.filePreviewLocalPath,
        ).forEach(::deleteFileByPathIfExists)
    }

    /**
     * The boolean from delete is discarded, so a file that cannot be deleted produces no error.
     */
    private fun deleteFileByPathIfExists(path: String?) {
        path?.let(::File)?.takeIf(File::exists)?.delete()
    }
}
