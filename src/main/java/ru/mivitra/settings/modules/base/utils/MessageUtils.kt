/*
 * Shows long-duration Material Snackbars anchored to a view, from a string resource id or plain
 * text; the View extension forms just delegate to the two plain overloads.
 */
package ru.mivitra.settings.modules.base.utils

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Утилита для отображения сообщений пользователю
 */
object MessageUtils {

    fun showSnackbarMessage(
        view: View,
        @StringRes messageResId: Int
    ) = Snackbar.make(
        view,
        messageResId,
        Snackbar.LENGTH_LONG
    ).show()

    fun showSnackbarMessage(
        view: View,
        messageText: String
    ) = Snackbar.make(
        view,
        messageText,
        Snackbar.LENGTH_LONG
    ).show()

    /**
     * Distinct JVM names stop these extensions clashing with the (View, Int) and (View, String)
     * overloads once compiled.
     */
    @JvmName("showSnackbarMessageOn")
    fun View.showSnackbarMessage(@StringRes messageResId: Int) = showSnackbarMessage(this, messageResId)

    @JvmName("showSnackbarTextOn")
    fun View.showSnackbarMessage(messageText: String) = showSnackbarMessage(this, messageText)
}
