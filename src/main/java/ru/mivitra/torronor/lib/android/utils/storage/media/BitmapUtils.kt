package ru.mivitra.torronor.lib.android.utils.storage.media

import android.graphics.Bitmap
import android.graphics.Color

/**
 * True only when no pixel's alpha differs from Color.alpha(Color.TRANSPARENT); any other pixel
 * stops the search.
 */
fun Bitmap.isTransparent(): Boolean {
    return pixels.find { Color.alpha(it) != Color.alpha(Color.TRANSPARENT) } == null
}

val Bitmap.pixels: IntArray
    get() {
        // One Int per pixel in row-major order, so every read copies the whole bitmap.
        val pixelsArray = IntArray(width * height)
        // Stride equals width, so rows are packed with no gaps.
        getPixels(pixelsArray, 0, width, 0, 0, width, height)

        return pixelsArray
    }
