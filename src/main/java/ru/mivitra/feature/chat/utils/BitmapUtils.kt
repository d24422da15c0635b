package ru.mivitra.feature.chat.utils

import android.graphics.Bitmap
import android.graphics.Color

/**
 * True only when every pixel's alpha is 0, that is fully transparent. An empty bitmap also
 * returns true.
 */
fun Bitmap.isTransparent(): Boolean {
  return pixels.find { Color.alpha(it) != Color.alpha(Color.TRANSPARENT) } == null
}

/**
 * Copies the whole bitmap into width*height ints, one row stride per width.
 */
val Bitmap.pixels: IntArray
  get() {
    val colors = IntArray(this.width * this.height)
    this.getPixels(colors, 0, this.width, 0, 0, this.width, this.height)

    return colors
  }
