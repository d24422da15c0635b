/*
 * Extension functions on Fragment and AppCompatActivity that all forward to showAlertDialog,
 * either as a plain message with an ok button or as a message titled with the error string. Every
 * variant passes the ok and empty string resources and a no-op second listener. The one-argument
 * forms pass a listener that dismisses the dialog, while the two-argument forms pass the caller's
 * action in its place. The JvmName lets Java callers reach them as static methods of DialogUtils.
 */
@file:JvmName("DialogUtils")

package ru.mivitra.torronor.shared.android.view.utils

import android.content.DialogInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ru.mivitra.torronor.shared.R

// fragment ext with  ok button
fun Fragment.showDialog(message: String) {
    // The message goes first and the empty string resource second, the reverse of the error
    // variants below.
    showAlertDialog(
        message,
        R.string.empty,
        R.string.ok,
        R.string.empty,
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
        DialogInterface.OnClickListener { _, _ -> }
    )
}

fun Fragment.showDialog(message: String, action: DialogInterface.OnClickListener) {
    showAlertDialog(
        message,
        R.string.empty,
        R.string.ok,
        R.string.empty,
        action,
        DialogInterface.OnClickListener { _, _ -> }
    )
}

// activity ext with ok button
fun AppCompatActivity.showDialog(message: String) {
    showAlertDialog(
        message,
        R.string.empty,
        R.string.ok,
        R.string.empty,
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
        DialogInterface.OnClickListener { _, _ -> }
    )
}

fun AppCompatActivity.showDialog(message: String, action: DialogInterface.OnClickListener) {
    showAlertDialog(
        message,
        R.string.empty,
        R.string.ok,
        R.string.empty,
        action,
        DialogInterface.OnClickListener { _, _ -> }
    )
}

// =========================
// === error dialog ext ====
// =========================

fun Fragment.showErrorDialog(message: String) {
    // Here the error string resource comes first and the message second, unlike showDialog above.
    showAlertDialog(
        R.string.error,
        message,
        R.string.ok,
        R.string.empty,
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
        DialogInterface.OnClickListener { _, _ -> }
    )
}

/**
 * The caller's action receives the click in place of the listener that dismisses the dialog.
 */
fun Fragment.showErrorDialog(message: String, action: DialogInterface.OnClickListener) {
    showAlertDialog(
        R.string.error,
        message,
        R.string.ok,
        R.string.empty,
        action,
        DialogInterface.OnClickListener { _, _ -> }
    )
}

fun AppCompatActivity.showErrorDialog(message: String) {
    showAlertDialog(
        R.string.error,
        message,
        R.string.ok,
        R.string.empty,
        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
        DialogInterface.OnClickListener { _, _ -> }
    )
}

fun AppCompatActivity.showErrorDialog(message: String, action: DialogInterface.OnClickListener) {
    showAlertDialog(
        R.string.error,
        message,
        R.string.ok,
        R.string.empty,
        action,
        DialogInterface.OnClickListener { _, _ -> }
    )
}
