/*
 * Turns a website URL into a preview Bitmap. WebsiteInfoProvider supplies a preview URL,
 * PreviewUtils loads it as a bitmap, and bitmaps that isTransparent flags are turned into errors.
 * The work runs on the IO scheduler, and results arrive on the Android main thread.
 */
package ru.mivitra.torronor.shared.android.website

import android.content.Context
import android.graphics.Bitmap

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import ru.mivitra.torronor.lib.android.utils.storage.media.PreviewUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.isTransparent
import ru.mivitra.torronor.shared.android.web.WebsiteInfoProvider

@Suppress("UNUSED")
class PreviewWebsiteProvider {

    private val websiteInfoProvider by lazy { WebsiteInfoProvider() }

    fun requestPreview(context: Context, url: String): Single<Bitmap> {
        // Errors, including the transparency rejection, are logged and then still delivered to the
        // subscriber.
        return websiteInfoProvider.requestPreviewUrl(url)
            .map { PreviewUtils.loadAsBitmap(it, context) }
            .map { validateBitmap(it) }
            .doOnError { Timber.e(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun validateBitmap(bitmap: Bitmap): Bitmap {
        if (bitmap.isTransparent()) {
            throw RuntimeException("Bitmap is transparent")
        }

        return bitmap
    }
}
