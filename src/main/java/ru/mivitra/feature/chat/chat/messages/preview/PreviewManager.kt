/*
 * Loads a preview image for a url into a message's image view, trying sources in turn: the local
 * bitmap cache, then the website provider, then a WebView render. A bitmap from any source is
 * offered to the cache and shown on the main thread. If every source fails, the default drawable
 * is shown. Pending loads share one disposable set, so clear() should be called before a holder is
 * reused, or an old load can land in the new image.
 */
package ru.mivitra.feature.chat.chat.messages.preview

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.messages.preview.cache.PreviewCacheRepository
import ru.mivitra.feature.chat.chat.messages.preview.website.PreviewWebsiteProvider
import ru.mivitra.feature.chat.chat.messages.preview.webview.PreviewWebViewProvider
import ru.mivitra.feature.chat.chat.messages.view.MessageImageLoader
import ru.mivitra.feature.chat.chat.messages.view.MessageViewHolderSettings
import timber.log.Timber
import java.net.UnknownHostException

class PreviewManager(
    image: AppCompatImageView,
    webView: WebView,
    holderSettings: MessageViewHolderSettings
) {

    private val previewLoader = MessageImageLoader(
        image,
        holderSettings.glideRequestManager,
        holderSettings.glideRequestOptionsForPreview,
        holderSettings.animDurationInMs
    )
    private val previewWebViewProvider = PreviewWebViewProvider(webView)
    private val previewWebsiteProvider = PreviewWebsiteProvider()
    private val previewCacheRepository =
        PreviewCacheRepository()
    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
        previewLoader.resetImage()
    }

    fun loadPreview(context: Context, url: String) {
        previewCacheRepository.getPreview(url)
            .onErrorResumeNext {
                previewWebsiteProvider.requestPreview(context, url)
            }
            .onErrorResumeNext {
                // An UnknownHostException from the website step is thrown again here, so the
                // WebView attempt is skipped and the chain ends in the default drawable; any other
                // error falls through to the WebView.
                checkAcceptableError(it)
                previewWebViewProvider.requestPreview(url)
            }
            .doOnSuccess {
                // This also runs for cache hits, but the existence check in savePreviewIfNotExist
                // then skips the write.
                previewCacheRepository.savePreviewIfNotExist(it, url)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    previewLoader.loadDrawableRes(R.drawable.chat_preview_default)
                },
                onSuccess = {
                    previewLoader.loadBitmap(it)
                }
            )
            .addTo(disposables)
    }

    private fun checkAcceptableError(throwable: Throwable) {
        if (throwable is UnknownHostException) {
            throw UnknownHostException(throwable.message)
        }
    }
}
