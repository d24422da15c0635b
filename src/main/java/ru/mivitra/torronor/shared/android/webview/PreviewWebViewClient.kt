package ru.mivitra.torronor.shared.android.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

/**
 * Reports the WebView once its page has loaded, or the error that stopped the page itself.
 */
class PreviewWebViewClient : WebViewClient() {

    private val pageLoaded = SingleSubject.create<WebView>()

    val loadedWebView: Single<WebView?> = pageLoaded.map { it }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!pageLoaded.hasThrowable()) pageLoaded.onSuccess(view)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame && !pageLoaded.hasValue()) {
            pageLoaded.onError(IllegalStateException("Page not loaded: ${error.description}"))
        }
    }
}
