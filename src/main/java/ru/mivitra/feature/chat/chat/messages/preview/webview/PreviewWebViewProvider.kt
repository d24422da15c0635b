/*
 * Renders a page in the supplied WebView and captures it as a bitmap. requestPreview first sets up
 * the WebView and starts loading on the main thread. It then waits for the client's loadedWebView
 * Single, takes a screenshot and rejects transparent results, all under one 20-second timeout. The
 * webViewClient field is replaced on every request, so requests on one provider share both the
 * view and that field.
 */
package ru.mivitra.feature.chat.chat.messages.preview.webview

import ru.mivitra.torronor.shared.android.webview.PreviewWebViewClient
import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.feature.chat.utils.isTransparent
import ru.mivitra.shared.android.screenshot.ScreenshotManager
import timber.log.Timber

class PreviewWebViewProvider(
    private val webView: WebView
) {

    companion object {
        /**
         * In milliseconds: 20,000 is 20 seconds, covering loading, screenshot and validation
         * together.
         */
        private const val TIMEOUT = 20_000L
    }

    private val screenshotManager: ScreenshotManager = ScreenshotManager()
    /**
     * Reading this before initWebView has run throws. The flatMap only runs after startLoadingUrl
     * has succeeded, so it is set by then.
     */
    private lateinit var webViewClient: PreviewWebViewClient

    fun requestPreview(url: String): Single<Bitmap> {
        // The inner subscribeOn in startLoadingUrl keeps the WebView calls on the main thread even
        // though the chain as a whole subscribes on io.
        return startLoadingUrl(url)
            .flatMap { webViewClient.loadedWebView }
            .map { screenshotManager.getScreenshot(it) }
            .map { validateBitmap(it) }
            .timeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .doOnError { Timber.e(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Android requires WebView methods to be called on the main thread, hence the main-thread
     * scheduler here.
     */
    private fun startLoadingUrl(url: String): Single<Unit> {
        return Single
            .fromCallable {
                initWebView()
                webView.loadUrl(url)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }


    private fun initWebView() {
        webViewClient = PreviewWebViewClient()
        webView.webViewClient = webViewClient
        // Clears cache, history and form data so that state from a previous request does not carry
        // into this capture.
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // Scale 1, together with overview mode and a wide viewport, zooms out so the full page
        // width fits the view.
        webView.setInitialScale(1)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
    }

    private fun validateBitmap(bitmap: Bitmap): Bitmap {
        if (bitmap.isTransparent()) {
            throw RuntimeException("Bitmap is transparent")
        } else {
            return bitmap
        }
    }

}
