/*
 * Observes a file download's progress stream and reports start, end and failure to the interactor
 * for the optional content. The subscription is stored under the message index on subscribe and
 * released through disposeDownloadFile on completion or error.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent

import timber.log.Timber

class DownloadFileObserver(
    private val smscMessageId: Long,
    private val docsContent: DocsContent?,
    private val interactor: EwSharedContentInteractor,
    private val messageIndex: Long
) : Observer<Int> {
    /**
     * Progress values are only logged and reach no callback.
     */
    override fun onNext(progressPercent: Int) {
        Timber.d("downloadFile(): onNext(): progressPercent=%d", progressPercent)
    }

    override fun onComplete() {
        Timber.d("downloadFile(): onComplete(): smscMessageId=%d", smscMessageId)
        docsContent?.let { interactor.onFileDownloadEnd(it) }
        interactor.disposeDownloadFile(messageIndex)
    }

    override fun onSubscribe(disposable: Disposable) {
        // Inside the lock, disposeDownloadFile runs for this index before the new disposable is
        // put into downloadFileDisposables, so the two steps happen together.
        synchronized(interactor.downloadFileDisposable) {
            interactor.disposeDownloadFile(messageIndex)
            interactor.downloadFileDisposables[messageIndex] = disposable
        }
        Timber.d("downloadFile(): onSubscribe(): smscMessageId=%d, disposable=%s", smscMessageId, disposable)
        docsContent?.let { interactor.onFileDownloadStart(it) }
    }

    override fun onError(e: Throwable) {
        Timber.d("downloadFile(): onError(): e=%s", e.toString())
        docsContent?.let { interactor.onFileDownloadError(it) }
        interactor.disposeDownloadFile(messageIndex)
    }
}
