/*
 * Shows a long-duration Snackbar on the given view, using either a string resource or literal
 * text.
 */
@file:JvmName("MessageUtils")

package ru.torronor.gallery.utils

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun showSnackbarMessage(view: View, @StringRes textResId: Int) {
    Snackbar.make(view, textResId, Snackbar.LENGTH_LONG).show()
}

fun showSnackbarMessage(view: View, text: String) {
    Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
}
