package ru.mivitra.torronor.shared.android.view.utils

import android.content.Context

import ru.mivitra.torronor.shared.android.view.dialog.ListDialogManager

/**
 * Wrapper around [ListDialogManager], provide more handy way to show options menu.
 */
class ListDialog(
    context: Context
) {

    private val dialogManager = ListDialogManager(context)

    /**
     * Items are set before show, so each call opens with exactly the given label and action pairs.
     */
    fun show(buttons: List<Pair<String, () -> Unit>>) {
        dialogManager.items = buttons

        dialogManager.show()
    }
}
