/*
 * Stores link-preview bitmaps as files named from their url and reads them back as a Single that
 * runs on the IO scheduler.
 */
package ru.mivitra.feature.chat.chat.messages.preview.cache

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.feature.chat.utils.convertToFileName
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils

class PreviewCacheRepository {

    fun getPreview(url: String): Single<Bitmap> =
        Single
            .fromCallable {
                getBitmapFromCache(url)
            }
            .subscribeOn(Schedulers.io())

    fun savePreviewIfNotExist(bitmap: Bitmap, url: String) {
        // An existing file for the url is kept as it is, and the new bitmap is not written.
        if (isSavedPreview(url)) return
        saveBitmapToCache(bitmap, url)
    }

    /**
     * Every cache operation derives its file name from the url the same way, through convertToFileName.
     */
    fun isSavedPreview(url: String): Boolean =
        url.convertToFileName().let { FileUtils.isExistBitmapFile(it) }

    private fun saveBitmapToCache(bitmap: Bitmap, url: String) {
        url.convertToFileName().let { FileUtils.saveBitmapToFile(bitmap, it) }
    }

    /**
     * When FileUtils returns no bitmap, this throws, so the Single from getPreview fails instead
     * of emitting null, and callers move on to other sources.
     */
    private fun getBitmapFromCache(url: String): Bitmap =
        (url.convertToFileName().let { FileUtils.getBitmapFromFile(it) })
            ?: throw RuntimeException("bitmap is null")
}
