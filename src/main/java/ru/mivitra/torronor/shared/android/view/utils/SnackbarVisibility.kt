package ru.mivitra.torronor.shared.android.view.utils

import com.google.android.material.snackbar.Snackbar

/**
 * Shows the bar when [visible] is true and dismisses it otherwise; the form the screens call.
 */
fun Snackbar.setVisible(visible: Boolean) {
    isVisible = visible
}
