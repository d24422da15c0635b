/*
 * Builds one bottom sheet dialog that holds a titled list and shows it on demand. The list view is
 * wired once in init. Setting items wraps each click so that the dialog closes after the action
 * runs. The title reaches the view only inside show.
 */
package com.symelio.tcell.bottomsheetdialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symelio.tcell.databinding.ChigapBsdialogSimpleListBinding

internal class BSDialogSimpleClickManager(private val context: Context) {

    private val bsBinding = ChigapBsdialogSimpleListBinding.inflate(LayoutInflater.from(context))
    private val dialog: BottomSheetDialog = BottomSheetDialog(context)
    private val adapter = BSDialogSimpleClickAdapter()

    var items: List<BSDialogSimpleClickItem> = emptyList()
        set(value) {
            field = value
            // items keeps the unwrapped list, while the adapter gets copies whose onClick runs the
            // caller's action and then dismisses the dialog.
            adapter.items = value.map { it.copy(onClick = it.onClick.toClosable()) }
        }

    internal var title: String = ""

    init {
        bsBinding.chigapBsdialogSimpleRecycler.layoutManager = LinearLayoutManager(context)
        bsBinding.chigapBsdialogSimpleRecycler.addItemDecoration(BSDialogItemDecoration(context))
        bsBinding.chigapBsdialogSimpleRecycler.adapter = adapter
        dialog.setContentView(bsBinding.root)
    }

    fun show() {
        // Nothing is shown for an empty list, for a context that is not an AppCompatActivity, or
        // for a finishing activity.
        if (items.isEmpty()) return
        if ((context is AppCompatActivity).not()) return
        if (context is AppCompatActivity&& context.isFinishing) return

        bsBinding.chigapBsdialogSimpleTitle.text = title
        dialog.show()
    }

    internal fun close() {
        dialog.dismiss()
    }

    // Wraps the click action so that the dialog is dismissed after it runs
    private fun (() -> Unit).toClosable(): () -> Unit = {
        invoke()
        close()
    }
}
