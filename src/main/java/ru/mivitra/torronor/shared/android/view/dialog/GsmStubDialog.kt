/*
 * Wraps one dialog, built once at construction, that shows a fixed message with an OK button that
 * only dismisses it.
 */
package ru.mivitra.torronor.shared.android.view.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ru.mivitra.torronor.shared.android.view.R

class GsmStubDialog(context: Context) {

    private val dialog = AlertDialog.Builder(context, R.style.TorronorDialogTheme)
        .setMessage(R.string.cap_for_gsm_call_dialog)
        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        .create()

    fun show() {
        dialog.show()
    }
}
