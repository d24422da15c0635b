/*
 * Reports whether the device runs Android 10 (API 29, Q) or newer.
 */
package ru.torronor.gallery.utils

import android.os.Build

fun isSdkAtLeastQ(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
