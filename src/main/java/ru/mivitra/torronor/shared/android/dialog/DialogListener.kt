/*
 * Callback through which a dialog fragment reports which button was pressed, along with its
 * request code and an optional extras bundle.
 */
package ru.mivitra.torronor.shared.android.dialog

import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment

interface DialogListener {
    enum class Button {
        POSITIVE, NEGATIVE, NEUTRAL
    }

    fun onDialogBtnClick(
        dialog: AppCompatDialogFragment,
        requestCode: Int,
        button: Button,
        extraArgs: Bundle?
    )
}
