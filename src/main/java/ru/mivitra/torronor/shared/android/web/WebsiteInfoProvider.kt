/*
 * Fetches a page's preview image URL or its metadata through WebsiteHandler, wrapping each
 * blocking call in a Single that runs on the RxJava IO scheduler.
 */
package ru.mivitra.torronor.shared.android.web

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.torronor.shared.android.web.model.WebsiteMetadata
import ru.mivitra.torronor.shared.android.web.website.WebsiteHandler

class WebsiteInfoProvider {

    /**
     * Created on first use, then shared by every request made through this provider.
     */
    private val websiteHandler: WebsiteHandler by lazy { WebsiteHandler() }

    /**
     * Tries first with redirection off; any error triggers exactly one retry with it on, and only
     * that retry's error reaches the subscriber.
     */
    fun requestPreviewUrl(url: String): Single<String> =
        loadPreview(url, false)
            .onErrorResumeNext { _: Throwable -> loadPreview(url, true) }
            .subscribeOn(Schedulers.io())

    /**
     * Unlike previews, goes straight to redirection enabled, with no retry.
     */
    fun requestMetadata(url: String): Single<WebsiteMetadata> = loadMetadata(url, true).subscribeOn(Schedulers.io())

    private fun loadPreview(url: String, isRedirectionEnabled: Boolean): Single<String> =
        Single.fromCallable { websiteHandler.getPreview(url, isRedirectionEnabled) }.subscribeOn(Schedulers.io())

    private fun loadMetadata(url: String, isRedirectionEnabled: Boolean): Single<WebsiteMetadata> =
        Single.fromCallable { websiteHandler.getMetadata(url, isRedirectionEnabled) }.subscribeOn(Schedulers.io())
}
