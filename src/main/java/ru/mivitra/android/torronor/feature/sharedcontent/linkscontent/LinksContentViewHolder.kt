/*
 * Shows a link's preview image in a recycled list row, adding to the binding that
 * LinkBaseViewHolder does. bindTo stores the content, then either loads a stub drawable when the
 * preview URI is blank or starts an RxJava Single. That Single tries the website provider, tries
 * it again on error, and then falls back to the web view provider. One shared observer receives
 * every request; it keeps the latest Disposable and cancels any earlier one, so only the newest
 * binding's result reaches the image. onViewRecycled hides and clears the image and disposes the
 * pending request.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView

import com.google.android.material.imageview.ShapeableImageView

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.showViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScLinksContentBinding
import ru.mivitra.module.torronor.shared.android.loader.MessageImageLoader
import ru.mivitra.torronor.shared.android.website.PreviewWebsiteProvider
import ru.mivitra.torronor.shared.android.webview.PreviewWebViewProvider

/**
Класс для отображения на экране [LinksContent]
 */
class LinksContentViewHolder(
    private val binding: ScLinksContentBinding,
    private val settings: LinksContentViewHolderSettings,
) : LinkBaseViewHolder(
    binding = binding,
    settings = settings
) {

    /**
     * Set in onSubscribe and cleared by disposeGetPreview, so it is null whenever no request is
     * pending.
     */
    private var getPreviewDisposable: Disposable? = null
    private val previewIv: ShapeableImageView = binding.previewIv
    private val webView: WebView = binding.webView

    /**
     * One observer instance serves every request, so the per-request state lives in
     * getPreviewDisposable rather than in the observer.
     */
    private val getPreviewObserver = GetPreviewObserver()
    private val previewWebSiteProvider by lazy { PreviewWebsiteProvider() }
    /**
     * Created on first use and tied to this row's WebView for its whole life.
     */
    private val previewWebViewProvider by lazy { PreviewWebViewProvider(webView) }

    /**
     * Assigned in bindTo before setAndShowPreview reads it; a read before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linksContent: LinksContent

    private val previewLoader: MessageImageLoader by lazy {
        MessageImageLoader(
            image = previewIv,
            glideRequestManager = settings.glideRequestManager,
            glideRequestOptionsForPreview = settings.glideRequestOptions,
            imageAnimDurationInMs = settings.animDurationInMs
        )
    }

    override fun bindTo(linksContent: LinksContent) {
        super.bindTo(linksContent)
        this.linksContent = linksContent

        setAndShowPreview()
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        hideAndClearPreview()
        disposeGetPreview()
    }

    /**
     * Получить и показать картинку-preview ссылки
     */
    private fun setAndShowPreview() {

        val previewUri = linksContent.previewUri
        // A blank URI, such as an empty string or only spaces, skips every provider and shows the
        // stub drawable at once.
        if (previewUri.isBlank()) {
            showPlaceHolder()
        } else {
            getPreview(previewUri)
        }

        previewIv.showViewIfNotYet()
    }

    private fun showPlaceHolder() {
        previewLoader.loadDrawableRes(
            drawableRes = R.drawable.sc_ic_image_stub
        )
    }

    /**
     * Просто отобразить переданную картинку на экране
     */
    private fun showPreview(previewBitmap: Bitmap) {
        previewLoader.loadBitmap(
            bitmap = previewBitmap
        )
    }

    /**
     * Получить preview ссылки, используя провайдеров
     */
    private fun getPreview(previewUri: String) {
        previewWebSiteProvider
            .requestPreview(context, previewUri)
            .onErrorResumeNext {
                previewWebSiteProvider.requestPreview(context, previewUri)
            }
            .onErrorResumeNext {
                previewWebViewProvider.requestPreview(previewUri)
            }
            .subscribe(getPreviewObserver)
    }

    private fun hideAndClearPreview() {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the row waits to
        // be rebound.
        if (previewIv.visibility == View.VISIBLE) {
            previewIv.visibility = View.INVISIBLE
        }
        previewIv.setImageDrawable(null)
    }

    /**
     * Returns the Disposable it handled, or null when nothing was pending.
     */
    private fun disposeGetPreview() = getPreviewDisposable?.also {
        if (it.isDisposed.not()) {
            it.dispose()
        }
        getPreviewDisposable = null
    }

    private inner class GetPreviewObserver : SingleObserver<Bitmap> {
        override fun onSubscribe(disposable: Disposable) {
            // Cancelling the earlier request first keeps a late bitmap from a previous binding
            // from landing on this reused row.
            disposeGetPreview()
            getPreviewDisposable = disposable
        }

        override fun onSuccess(bitmap: Bitmap) {
            showPreview(bitmap)
        }

        override fun onError(e: Throwable) {
            // Reached only after the website provider has failed twice and the web view provider
            // has failed as well.
            showPlaceHolder()
        }
    }
}
