/*
 * Starts downloads for BrowserActivity and reports the results through the states LiveData.
 * onDownloadFile stores each returned request id with its source URL in urls.
 * onCompleteDownloadFile looks the id up, posts a DownloadFileState with that URL and removes the
 * entry, so each id is reported at most once. Ids that were never started here are ignored. An
 * exception while starting a download becomes an ErrorState.
 */
package ru.mivitra.torronor.appbase.ui.browser

import android.annotation.SuppressLint
import android.app.Application
import android.widget.Toast
import androidx.collection.LongSparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.ui.browser.data.BrowserDownloadInteractor
import ru.mivitra.torronor.appbase.ui.browser.data.RequestMetadata
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
class BrowserViewModel(
    application: Application,
    private val downloadInteractor: BrowserDownloadInteractor
) : AndroidViewModel(application) {

    /**
     * postValue is used throughout, so updates may come from any thread, and the observer sees
     * them on the main thread.
     */
    val states by lazy { MutableLiveData<BrowserViewState>() }

    private val urls = LongSparseArray<String>()

    fun onDownloadFile(metadata: RequestMetadata) {
        try {
            // If downloadFile throws, nothing is stored in urls and no toast is shown.
            val requestId = downloadInteractor.downloadFile(metadata, getApplication())

            urls.put(requestId, metadata.url)

            Toast.makeText(getApplication(), R.string.wait_download, Toast.LENGTH_SHORT).show()
        } catch (ex: Exception) {
            states.postValue(BrowserViewState.ErrorState(R.string.error))
            Timber.d("onDownloadListener() -> error: ${ex.javaClass.simpleName}, \n${ex.message}")
        }
    }

    fun onCompleteDownloadFile(requestId: Long) {
        // Unknown ids, including the 0 that a broadcast without an id yields, return here without
        // posting anything.
        if (isNotValidUrl(requestId)) {
            return
        }

        urls[requestId]?.let { url ->
            states.postValue(BrowserViewState.DownloadFileState(url))
        }
        // Removing the entry means a repeated broadcast for the same id is ignored.
        resetUrl(requestId)
    }

    private fun isNotValidUrl(requestId: Long) = urls[requestId].isNullOrEmpty()

    private fun resetUrl(requestId: Long) {
        urls.delete(requestId)
    }
}
