/*
 * Hands the button list to a bottom sheet manager before showing it, because showing with no items
 * does nothing.
 */
package ru.mivitra.incall.ui.chigap.ui.bottomsheet

import android.content.Context

class BottomDialog(context: Context) {
    private val dialogManager = BottomSheetDialogManager(context)

    fun show(buttons: List<CallScreenControlsDialogItem>) {
        dialogManager.items = buttons
        dialogManager.show()
    }
}
