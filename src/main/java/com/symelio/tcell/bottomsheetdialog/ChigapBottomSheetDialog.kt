/*
 * Public entry point for showing a titled, clickable list in a bottom sheet.
 */
package com.symelio.tcell.bottomsheetdialog

import android.content.Context

class ChigapBottomSheetDialog(context: Context) {
    /**
     * The manager is created on first use and then reused, so later calls refill the same dialog.
     */
    private val simpleClickDialogManager by lazy { BSDialogSimpleClickManager(context) }

    fun showSimpleClickListDialog(title: String, items: List<BSDialogSimpleClickItem>) {
        simpleClickDialogManager.items = items
        simpleClickDialogManager.title = title
        simpleClickDialogManager.show()
    }
}
