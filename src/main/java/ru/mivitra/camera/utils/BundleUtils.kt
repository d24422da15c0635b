/*
 * Reads a Boolean fragment argument lazily on first access. It gives null when the fragment has no
 * arguments.
 */
@file:JvmName("BundleUtils")

package ru.mivitra.camera.utils

import androidx.fragment.app.Fragment

const val ARG_KEY_ORIENTATION_CAMERA = "ru.torronor.camera.ARG_KEY_ORIENTATION_CAMERA"

fun Fragment.argumentBoolean(key: String): Lazy<Boolean?> {
    return lazy { arguments?.getBoolean(key) }
}
