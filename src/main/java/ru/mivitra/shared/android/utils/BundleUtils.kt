/*
 * Lazy fragment-argument readers; each reads the arguments bundle once, at first access.
 */
@file:JvmName("BundleUtils")

package ru.mivitra.shared.android.utils

import android.net.Uri
import androidx.fragment.app.Fragment

fun Fragment.argumentUriOrNull(key: String) = lazy<Uri?> { arguments?.getParcelable(key) }

fun Fragment.argumentStringOrNull(key: String) = lazy<String?> { arguments?.getString(key) }

/**
 * Missing key yields 0L; null only without arguments.
 */
fun Fragment.argumentLongOrNull(key: String) = lazy<Long?> { arguments?.getLong(key) }
