/*
 * Shared log tag constant for the gallery code.
 */
package ru.torronor.gallery.utils

object LogUtils {
    const val TAG = "PP/GALLERY"
}
