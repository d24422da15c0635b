package ru.mivitra.torronor.lib.android.utils.storage.media

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Blocks until loaded, at original size and with the default caches.
 */
fun String.loadAsBitmap(context: Context): Bitmap {
    return Glide.with(context)
        .asBitmap()
        .load(this)
        .submit()
        .get()
}

/** [loadAsBitmap] with the url as the first argument, as the callers write it. */
object PreviewUtils {

    fun loadAsBitmap(url: String, context: Context): Bitmap = url.loadAsBitmap(context)
}
