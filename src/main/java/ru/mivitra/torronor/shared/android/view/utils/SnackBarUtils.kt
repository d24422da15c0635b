/*
 * Builds Material snackbars on a view: plain ones with a chosen length, and error ones that stay
 * open and carry a red action that runs the supplied callback. None of these functions calls show,
 * so callers display the returned Snackbar themselves, for instance through the isVisible
 * property.
 */
package ru.mivitra.torronor.shared.android.view.utils

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

import ru.mivitra.torronor.shared.R
import ru.mivitra.shared.android.utils.getColorCompat

/**
 * LENGTH_INDEFINITE keeps the bar up until the action is tapped or it is dismissed, so the retry
 * stays reachable.
 */
fun View.createErrorSnackbar(@StringRes message: Int = R.string.snackbar_loading_error, onErrorAction: () -> Unit) =
    Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.try_again) {
            onErrorAction()
        }.setActionTextColor(resources.getColorCompat(android.R.color.holo_red_dark))

fun View.createSnackbar(@StringRes message: Int, length: Int = Snackbar.LENGTH_LONG) = Snackbar.make(this, message, length)

fun View.createSnackbar(message: String, length: Int = Snackbar.LENGTH_LONG) = Snackbar.make(this, message, length)

fun View.createErrorSnackbar(
    @StringRes message: Int = R.string.snackbar_loading_error,
    @StringRes action: Int = R.string.try_again, onErrorAction: () -> Unit
) =
    Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(action) {
            onErrorAction()
        }.setActionTextColor(resources.getColorCompat(android.R.color.holo_red_dark)).apply {
            // Lets a long error message wrap to five lines; if the text view is not found, the
            // limit stays unchanged.
            this.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
        }

fun View.createErrorSnackbar(
    message: String,
    @StringRes action: Int = R.string.try_again, onErrorAction: () -> Unit
) =
    Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(action) {
            onErrorAction()
        }.setActionTextColor(resources.getColorCompat(android.R.color.holo_red_dark)).apply {
            this.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 5
        }

var Snackbar.isVisible: Boolean
    get() = isShown
    set(value) = if (value) show() else dismiss()
