/*
 * Error callback for a file download that reports the failure and then releases the download kept
 * for the message index.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent

class DownloadFileErrorHandler(
    private val docsContent: DocsContent?,
    private val interactor: EwSharedContentInteractor,
    private val messageIndex: Long
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Null content skips only the report; disposal still runs.
        docsContent?.let { interactor.onFileDownloadError(it) }
        interactor.disposeDownloadFile(messageIndex)
    }
}
