/*
 * Shows a bottom sheet where the user picks a transfer amount from a spinner and confirms it.
 * Picking an item shows its fee in the commission field and enables the execute button only if the
 * amount is positive. Confirming sends the amount plus the fee, truncated to an Int, to the
 * callback and dismisses the sheet. The binding and dialog are reused, so each call resets the
 * button state and replaces the adapter and listeners.
 */
package com.symelio.tcell.bottomsheetdialog.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symelio.tcell.databinding.ChigapBsdialogPaymentBinding

class TransferBottomsheetDialog(private val context: Context) {

    private val bsBinding = ChigapBsdialogPaymentBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheetDialog(context)

    init {
        dialog.setContentView(bsBinding.root)
    }

    fun show(title: String, titleExecuteButton: String? = null, itemList: List<AmountsTransferItem>, execute: (Int) -> Unit) {
        if (context !is AppCompatActivity) {
            return
        }
        if ((context as? AppCompatActivity)?.isFinishing == true) {
            // Activity has been destroyed or is finishing, no need to configure the dialog
            return
        }
        // Starts disabled; the listener enables it once a selection with a positive amount is
        // reported.
        setExecuteButtonState(false)
        bsBinding.dialogTitle.text = title
        // A null or empty value keeps the button's existing text.
        if(!titleExecuteButton.isNullOrEmpty()) bsBinding.executeButton.text = titleExecuteButton
        bsBinding.amountInputSpinner.adapter = TransferSpinnerAdapter(context, itemList)
        bsBinding.amountInputSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val amount = (parent?.selectedItem as AmountsTransferItem).amount
                val fee = (parent?.selectedItem as AmountsTransferItem).fee
                bsBinding.commissionEditText.setText(fee.toString())
                // A zero or negative amount keeps execute disabled, so such an item can only be
                // viewed.
                setExecuteButtonState(amount > 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        bsBinding.executeButton.setOnClickListener {
            val item: AmountsTransferItem = (bsBinding.amountInputSpinner.selectedItem as AmountsTransferItem)
            // The sum is truncated toward zero, so amount 10.5 and fee 0.7 give 11.2 and pass 11.
            execute((item.amount+item.fee).toInt())
            dialog.dismiss()
        }
        bsBinding.exitButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun setExecuteButtonState(isActive: Boolean) {
        if(isActive) {
            bsBinding.executeButton.alpha = 1f
            bsBinding.executeButton.isEnabled = true
        } else {
            bsBinding.executeButton.alpha = 0.5f
            bsBinding.executeButton.isEnabled = false
        }
    }
}
