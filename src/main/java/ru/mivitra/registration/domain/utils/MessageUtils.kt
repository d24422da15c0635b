/*
 * Shows a long-duration Snackbar on a view, from either a string resource id or plain text.
 */
package ru.mivitra.registration.domain.utils

import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG

object MessageUtils {
    @JvmStatic
    fun showSnackbarMessage(view: View, @StringRes textResId: Int) {
        Snackbar.make(view, textResId, LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSnackbarMessage(view: View, text: String) {
        Snackbar.make(view, text, LENGTH_LONG).show()
    }
}
