/*
 * Fetches a preview image address for a website, loads it into a Bitmap and rejects it when
 * isTransparent reports it transparent. The work is subscribed on the io scheduler, and any
 * failure is logged before it reaches the subscriber as an error.
 */
package ru.mivitra.feature.chat.chat.messages.preview.website

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.feature.chat.utils.loadAsBitmap
import ru.mivitra.feature.chat.utils.isTransparent
import ru.mivitra.torronor.shared.android.web.WebsiteInfoProvider
import timber.log.Timber

class PreviewWebsiteProvider {

    /**
     * Created on the first requestPreview call, not when the provider is built.
     */
    private val websiteInfoProvider by lazy { WebsiteInfoProvider() }

    fun requestPreview(context: Context, url: String): Single<Bitmap> {
        return websiteInfoProvider.requestPreviewUrl(url)
            .map { it.loadAsBitmap(context) }
            .map { validateBitmap(it) }
            .doOnError { Timber.e(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Throwing inside map turns the Single into an error, so a transparent image reaches
     * subscribers as onError instead of a blank preview.
     */
    private fun validateBitmap(bitmap: Bitmap): Bitmap {
        if (bitmap.isTransparent()) {
            throw RuntimeException("Bitmap is transparent")
        }
        return bitmap
    }

}
