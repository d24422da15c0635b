/*
 * Wraps a BottomSheetDialog with the avatar layout and binds caller actions to its camera and
 * gallery rows, so that each row closes the sheet after it runs. Assign items before calling
 * show(), because the setter builds the wrapped actions that show() reads.
 */
package ru.mivitra.profile.ui.chigap.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.mivitra.profile.ui.chigap.databinding.ChigapBottomsheetAvatarDialogBinding
import ru.mivitra.shared.android.utils.setOnClick

internal class BottomSheetDialogManager(private val context: Context) {

    var items: List<() -> Unit> = listOf()
        set(value) {
            field = value
            // This assignment is the only place the lateinit closableOnClicks gets its value.
            closableOnClicks = value.map { toClosable(it) }
        }

    private val bsBinding = ChigapBottomsheetAvatarDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheetDialog(context)

    private lateinit var closableOnClicks: List<() -> Unit>

    init {
        dialog.setContentView(bsBinding.root)
    }

    internal fun close() {
        dialog.dismiss()
    }

    /**
     * Returns without showing when the context is not an AppCompatActivity, when the activity is
     * finishing, or when items is empty.
     */
    fun show() {
        // До показа нижнего диалога уничтожили активость. Показывать смысла нет.
        if (context !is AppCompatActivity) return

        if (context.isFinishing) return

        if (items.isEmpty()) return

        var index = 0

        // Actions are matched by position: the first goes to camera and the second to gallery, so
        // at least two are needed and any extras are ignored.
        bsBinding.tmProfileDialogItemCamera.setOnClick(closableOnClicks[index++])
        bsBinding.tmProfileDialogItemGallery.setOnClick(closableOnClicks[index++])
        bsBinding.tmProfileDialogItemClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Runs the action first and then dismisses the sheet.
     */
    private fun toClosable(item: () -> Unit): () -> Unit = {
        item()
        close()
    }
}
