/*
 * Compares the device SDK level with Oreo (API 26) in both directions.
 */
package ru.mivitra.android.components.notifications.shared.utils

import android.os.Build

fun isEqualOrHigherThanOreoOs(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun isLessThanOreoOs(): Boolean {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}
