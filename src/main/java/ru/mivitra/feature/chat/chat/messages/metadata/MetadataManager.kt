/*
 * Fills a pair of text views for a link: the host view gets the url itself, and the link view
 * first shows the url and then the site's title if metadata brings a non-empty one. Metadata
 * requests run on the IO scheduler and report back on the main thread. They are held in one
 * disposable set, so clear() drops any pending request before it blanks both views, and a late
 * response cannot overwrite reused views.
 */
package ru.mivitra.feature.chat.chat.messages.metadata

import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.torronor.shared.android.web.WebsiteInfoProvider
import timber.log.Timber

class MetadataManager(
    private val linkTextView: AppCompatTextView,
    private val hostTextView: AppCompatTextView
) {

    private val previewWebsiteProvider by lazy { WebsiteInfoProvider() }
    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
        hostTextView.text = ""
        linkTextView.text = ""
    }

    fun loadMetadata(url: String) {
        loadHost(url)
        loadTitle(url)
    }

    private fun loadHost(url: String) {
        hostTextView.text = url
    }

    private fun loadTitle(url: String) {
        // Сначала показываем сам url, затем заменяем его заголовком из метаданных сайта, если он придет
        setTitle(url)
        getTitleFromMetadata(url)
    }

    private fun getTitleFromMetadata(url: String) {
        previewWebsiteProvider.requestMetadata(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onSuccess = { metadata ->
                    setTitle(metadata.title)
                }
            )
            .addTo(disposables)
    }

    /**
     * Null or empty titles are ignored, so a metadata response without a title leaves the url in
     * place.
     */
    private fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) return
        linkTextView.text = title
    }
}
