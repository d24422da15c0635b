/*
 * Builds one bottom-sheet dialog with a titled list and shows it on request. Setting items wraps
 * each onSelect so that picking a row runs the action and then dismisses the dialog. Items must be
 * set before show, because an empty list keeps the sheet hidden.
 */
package ru.mivitra.notificationssettings.ui.chigap.presentation.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.mivitra.notificationssettings.ui.chigap.databinding.ChigapSettingBottomsheetListBinding
import ru.mivitra.notificationssettings.ui.chigap.presentation.NotificationSettingsDialogItem

class BottomSheetDialogManager(private val context: Context) {

    var items: List<NotificationSettingsDialogItem> = listOf()
        set(value) {
            field = value
            // The adapter gets copies with the wrapped actions, while the items field keeps the
            // caller's unwrapped list.
            adapter.items = value.map {
                it.copy(onSelect = toClosable(it.onSelect))
            }
        }

    private val bsBinding = ChigapSettingBottomsheetListBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheetDialog(context)
    private val adapter = BottomDialogAdapter()

    init {
        bsBinding.chgBsNotificationsRecycler.layoutManager = LinearLayoutManager(context)
        bsBinding.chgBsNotificationsRecycler.adapter = adapter
        dialog.setContentView(bsBinding.root)
    }

    private fun close() {
        dialog.dismiss()
    }

    fun show(title: String) {
        // Nothing is shown unless the context is an AppCompatActivity that is not finishing.
        if (context !is AppCompatActivity) return
        if ((context as? AppCompatActivity)?.isFinishing == true) return
        if (items.isEmpty()) return

        bsBinding.chgBsNotificationsTitle.text = title
        dialog.show()
    }

    // Wraps a click action so that the dialog is dismissed after it runs
    private fun toClosable(closeble: (() -> Unit)?): (() -> Unit)? {
        // A null action stays null, so clicking that row neither runs anything nor closes the
        // dialog.
        return closeble?.let {
            {
                it()

                close()
            }
        }
    }

}
