/*
 * Thin front for a titled bottom-sheet list: it hands the items to the manager first, then asks it
 * to show the title.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation.bottomsheet

import android.content.Context
import ru.mivitra.notificationssettings.ui.chigap.presentation.NotificationSettingsDialogItem

class BottomDialog(context: Context) {

    private val dialogManager = BottomSheetDialogManager(context)

    fun show(title: String, buttons: List<NotificationSettingsDialogItem>) {
        dialogManager.items = buttons
        dialogManager.show(title)
    }
}
