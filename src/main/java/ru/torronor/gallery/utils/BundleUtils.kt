/*
 * Argument keys and lazy delegates that read fragment arguments on first access and throw
 * IllegalStateException when a value is absent.
 */
@file:JvmName("BundleUtils")

package ru.torronor.gallery.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

const val ARG_KEY_GALLERY_TYPE_MODE = "ru.torronor.gallery.ARG_KEY_GALLERY_TYPE_MODE"

const val ARG_KEY_GALLERY_SELECT_MODE = "ru.torronor.gallery.ARG_KEY_GALLERY_SELECT_MODE"

const val ARG_KEY_ALBUM_ID = "ru.torronor.gallery.ARG_KEY_ALBUM_ID"

/**
 * Throws if the arguments bundle is null or the key holds no value.
 */
fun <T> Fragment.argumentSerializable(key: String) = lazy {
    val args = arguments

    (args?.getSerializable(key)?.let { it as T }
        ?: throw IllegalStateException("Intent Argument $key is missing"))
}

fun Fragment.argumentBoolean(key: String) = lazy {
    val args = arguments ?: throw IllegalStateException("Argument $key is missing")

    // Only a missing bundle throws; an absent key yields false.
    args.getBoolean(key)
}

fun Fragment.argumentString(key: String) = lazy {
    val args = arguments

    args?.getString(key)
        ?: throw IllegalStateException("Argument $key is missing")
}
