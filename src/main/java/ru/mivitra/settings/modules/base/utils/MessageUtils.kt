@file:JvmName("MessageUtils")

package ru.mivitra.settings.modules.base.utils

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Утилита для отображения сообщений пользователю
 */
fun showSnackbarMessage(
    view: View,
    @StringRes textResId: Int
) = Snackbar.make(
    view,
    textResId,
    Snackbar.LENGTH_LONG
).show()

/**
 * Same as the resource overload, but takes ready text. Both overloads show the message for
 * LENGTH_LONG.
 */
fun showSnackbarMessage(
    view: View,
    text: String
) = Snackbar.make(
    view,
    text,
    Snackbar.LENGTH_LONG
).show()
