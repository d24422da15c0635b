/*
 * Callback through which a dialog reports the clicked item index and its request code.
 */
package ru.mivitra.settings.general.dialog

import androidx.appcompat.app.AppCompatDialogFragment

interface DialogListener {
    fun onDialogItemClick(requestCode: Int, itemIndex: Int, dialog: AppCompatDialogFragment)
}
