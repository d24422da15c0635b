/*
 * Shows a bottom sheet with online consultation and free call options; each option runs its
 * callback and then dismisses the sheet.
 */
package ru.mivitra.profile.ui.chigap.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.mivitra.profile.ui.chigap.databinding.TechSupportBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class TechSupportBottomSheet(private val context: Context) {
    /**
     * Inflated once with no parent and set as the dialog's content in init.
     */
    private val bsBinding = TechSupportBottomSheetBinding.inflate(LayoutInflater.from(context))
    internal val dialog = BottomSheetDialog(context)

    init {
        dialog.setContentView(bsBinding.root)
    }

    fun show(onOnlineConsult: () -> Unit, onFreeCall: () -> Unit) {

        bsBinding.supportOnlineConsult.setOnClick {
            onOnlineConsult()
            // Dismissal comes after the callback, so the callback runs while the sheet is still on
            // screen.
            dialog.dismiss()
        }

        bsBinding.supportCall.setOnClick {
            onFreeCall()
            dialog.dismiss()
        }

        dialog.show()
    }

}
