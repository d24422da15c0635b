/*
 * Converts between dip and pixels, scaling by the system density divided by the 160 dpi baseline
 * and rounding to whole pixels.
 */
@file:JvmName("ViewUtils")

package ru.torronor.gallery.utils

import android.content.res.Resources
import android.util.DisplayMetrics

fun Int.convertDipToPix(): Float {
    val density = Resources.getSystem().displayMetrics.densityDpi
    val densityMetric = density.toFloat() / DisplayMetrics.DENSITY_DEFAULT

    // Example: at 480 dpi the factor is 3, so 16 dip becomes 48 px.
    return Math.round(this * densityMetric).toFloat()
}

fun Int.convertPixToDip(): Float {
    val density = Resources.getSystem().displayMetrics.densityDpi
    val densityMetric = density.toFloat() / DisplayMetrics.DENSITY_DEFAULT

    return Math.round(this / densityMetric).toFloat()
}
