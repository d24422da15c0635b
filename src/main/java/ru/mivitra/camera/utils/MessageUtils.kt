/*
 * Two overloads show a long Snackbar from the given view. One takes a string resource id, the
 * other plain text.
 */
@file:JvmName("MessageUtils")

package ru.mivitra.camera.utils

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun showSnackbarMessage(view: View, @StringRes textResId: Int) {
    Snackbar.make(view, textResId, BaseTransientBottomBar.LENGTH_LONG).show()
}

fun showSnackbarMessage(view: View, text: String) {
    Snackbar.make(view, text, BaseTransientBottomBar.LENGTH_LONG).show()
}
