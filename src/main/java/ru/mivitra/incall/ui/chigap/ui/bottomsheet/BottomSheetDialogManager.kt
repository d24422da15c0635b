/*
 * Owns one bottom sheet dialog whose content is a vertical list backed by a BottomDialogAdapter.
 * Setting items wraps each click action so it also dismisses the dialog, then passes the wrapped
 * copies to the adapter. show opens the dialog only when there are items and the context is an
 * AppCompatActivity that is not finishing.
 */
package ru.mivitra.incall.ui.chigap.ui.bottomsheet

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.mivitra.incall.ui.chigap.databinding.ChigapBottomsheetListBinding

class BottomSheetDialogManager(private val context: Context) {

    private val bsBinding = ChigapBottomsheetListBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheetDialog(context)
    private val adapter = BottomDialogAdapter()

    /**
     * Keeps the unwrapped list, which show checks for emptiness.
     */
    var items: List<CallScreenControlsDialogItem> = emptyList()
        set(value) {
            field = value
            val closableItems =
                value.map { it.copy(onClick = it.onClick?.toClosable()) }
            adapter.items = closableItems
        }

    init {
        bsBinding.tmBsNotificationsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BottomSheetDialogManager.adapter
        }
        dialog.apply {
            setContentView(bsBinding.root)
        }
    }

    fun show() {
        if (items.isEmpty()) return
        // When the context is not an AppCompatActivity, or the activity is finishing, show
        // silently does nothing.
        val activity = context as? AppCompatActivity ?: return
        if (activity.isFinishing) return
        dialog.show()
    }

    private fun close() {
        dialog.dismiss()
    }

    /**
     * The item's action runs first, then the dialog is dismissed.
     */
    private fun (() -> Unit).toClosable(): () -> Unit = {
        this()
        close()
    }
}
