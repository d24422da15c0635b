/*
 * Shows a bottom sheet where the user picks one credit option from a spinner and confirms it.
 * `show` fills the title and the spinner, and selecting an item copies that item's fee into the
 * commission field. Confirming passes only the selected item's `requestCode` to the callback and
 * dismisses the sheet. Because the binding is reused, each call replaces the adapter and
 * listeners.
 */
package com.symelio.tcell.bottomsheetdialog.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symelio.tcell.databinding.ChigapBsdialogPaymentBinding

import ru.mivitra.cmp.plib.api.billing.CreditInfo

class PaymentBottomsheetDialog(private val context: Context) {

    private val bsBinding = ChigapBsdialogPaymentBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheetDialog(context)

    init {
        dialog.setContentView(bsBinding.root)
    }

    /**
     * `titleExecuteButton` has a default but comes before required parameters, so callers that
     * omit it must name the arguments that follow.
     */
    fun show(title: String, titleExecuteButton: String? = null, amountList: List<CreditInfo>, execute: (String) -> Unit) {
        if (context !is AppCompatActivity) {
            return
        }
        if ((context as? AppCompatActivity)?.isFinishing == true) {
            // Activity has been destroyed or is finishing, no need to configure the dialog
            return
        }
        bsBinding.dialogTitle.text = title
        // A null or empty value leaves the button's current text unchanged, which may be the text
        // set by an earlier call.
        if(!titleExecuteButton.isNullOrEmpty()) bsBinding.executeButton.text = titleExecuteButton
        bsBinding.amountInputSpinner.adapter = PaymentSpinnerAdapter(context, amountList)
        bsBinding.amountInputSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The item is read from `parent.selectedItem`, not from `position`, so it is
                // always the spinner's current selection.
                val fee = (parent?.selectedItem as CreditInfo).fee
                bsBinding.commissionEditText.setText(fee)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        bsBinding.executeButton.setOnClickListener {
            // The confirmed item is read again at click time, so it matches the last selection
            // shown in the commission field.
            val credit: CreditInfo = (bsBinding.amountInputSpinner.selectedItem as CreditInfo)
            execute(credit.requestCode)
            dialog.dismiss()
        }
        bsBinding.exitButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
