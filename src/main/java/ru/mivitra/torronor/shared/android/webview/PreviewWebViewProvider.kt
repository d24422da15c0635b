/*
 * Loads a URL into the supplied WebView, waits for the page-load result exposed by a freshly
 * attached PreviewWebViewClient, then screenshots the WebView and rejects fully transparent
 * bitmaps. Page loading happens on the main thread, while the screenshot and check follow in the
 * chain. The whole pipeline must finish within twenty seconds, and any error is logged before it
 * reaches the subscriber.
 */
package ru.mivitra.torronor.shared.android.webview

import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.torronor.lib.android.utils.storage.media.isTransparent
import ru.mivitra.shared.android.screenshot.ScreenshotManager
import timber.log.Timber

class PreviewWebViewProvider(private val webView: WebView) {

    private val screenshotManager = ScreenshotManager()

    /**
     * Reassigned on every initWebView call, so each request gets its own client; reading it before
     * the first load would throw.
     */
    private lateinit var webViewClient: PreviewWebViewClient

    fun requestPreview(url: String): Single<Bitmap> {
        // flatMap only reads webViewClient after startLoadingUrl emits, which guarantees
        // initWebView has already assigned it.
        return startLoadingUrl(url)
                .flatMap { webViewClient.loadedWebView }
                .map { screenshotManager.getScreenshot(it!!) }
                .map { validateBitmap(it) }
                .timeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .doOnError { e: Throwable -> Timber.e(e) }
                .subscribeOn(Schedulers.io())
    }

    private fun startLoadingUrl(url: String): Single<Unit> {
        return Single.fromCallable {
            initWebView()
            webView.loadUrl(url)
        }
                .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun initWebView() {
        webViewClient = PreviewWebViewClient().apply {
            webView.webViewClient = this
        }
        webView.apply {
            clearCache(true)
            clearHistory()
            clearFormData()
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // With scale 1 plus overview mode and wide viewport, the page is shown zoomed out as a
            // whole.
            setInitialScale(1)
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        }
    }

    private fun validateBitmap(bitmap: Bitmap): Bitmap {
        // Throwing here turns the Single into an error, so a blank capture never reaches
        // subscribers.
        if (bitmap.isTransparent()) {
            throw RuntimeException("Bitmap is transparent")
        }
        return bitmap
    }

    companion object {
        private const val TIMEOUT = 20000L
    }
}
