/*
 * Synchronously loads an image from a Uri with Glide and returns a downscaled Bitmap, skipping
 * both the memory cache and the disk cache. The two overloads build the same request. They differ
 * only in the target box: one uses a single square bound, the other a separate width and height.
 */
package ru.mivitra.torronor.lib.android.utils.storage.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.ExecutionException

object GlideUtils {
    /**
     * This call blocks the calling thread until decoding ends. override(maxSideSize) makes the
     * target box maxSideSize on each side, and CENTER_INSIDE fits the image inside that box while
     * keeping its aspect ratio.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun scaleDownImage(context: Context, imageUri: Uri, maxSideSize: Int): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(imageUri)
            .apply(
                RequestOptions()
                    .override(maxSideSize)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .submit()
            .get()
    }

    /**
     * This overload fits the image into a width by height box instead. Load failures surface from
     * get() as ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun scaleDownImage(context: Context, imageUri: Uri, width: Int, height: Int): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .load(imageUri)
            .apply(
                RequestOptions()
                    .override(width, height)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .submit()
            .get()
    }
}
