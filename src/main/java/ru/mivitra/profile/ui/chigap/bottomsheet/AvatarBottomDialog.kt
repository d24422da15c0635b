/*
 * Shows the avatar bottom sheet by handing the given button actions to a BottomSheetDialogManager
 * and then displaying it.
 */
package ru.mivitra.profile.ui.chigap.bottomsheet

import android.content.Context

class AvatarBottomDialog(context: Context) {
    private val dialogManager = BottomSheetDialogManager(context)

    fun show(buttons: List<() -> Unit>) {
        dialogManager.items = buttons
        dialogManager.show()
    }
}
