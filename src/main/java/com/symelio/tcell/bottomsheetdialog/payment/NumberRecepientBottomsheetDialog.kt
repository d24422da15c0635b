/*
 * Shows a bottom sheet for entering a recipient phone number, then hands the region code and
 * number, joined, to a caller's callback. A single binding and dialog are reused across calls, so
 * `show` removes its earlier text watcher and replaces every click listener each time. A text
 * watcher keeps the execute button enabled only while the field holds exactly nine characters. The
 * phonebook button only hides the sheet, which keeps its text, and `resume` brings it back with a
 * picked number; the execute and exit buttons clear the field and dismiss it.
 */
package com.symelio.tcell.bottomsheetdialog.payment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symelio.tcell.databinding.ChigapBsdialogTransferRecepientBinding

class NumberRecepientBottomsheetDialog(private val context: Context) {

    private val bsBinding = ChigapBsdialogTransferRecepientBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheetDialog(context)
    private var textWatcher: TextWatcher? = null

    init {
        dialog.setContentView(bsBinding.root)
    }

    fun show(
        title: String,
        regionCode: String,
        amount: Int,
        goToContacts: () -> Unit,
        execute: (String, Int) -> Unit,
    ) {
        // Any other context makes `show` return silently, so no sheet appears; the cast below
        // therefore always succeeds.
        if (context !is AppCompatActivity) {
            return
        }
        if ((context as? AppCompatActivity)?.isFinishing == true) {
            // Activity has been destroyed or is finishing, no need to configure the dialog
            return
        }
        // Runs before the watcher is attached, so the button matches whatever text is left over,
        // such as text kept after the phonebook button hid the sheet.
        setExecuteButtonState()
        bsBinding.dialogTitle.text = title
        bsBinding.msisdnRegionCode.text = regionCode

        // Without this, each repeated `show` would stack another watcher on the same field.
        textWatcher?.let { bsBinding.msisdnEditText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable?) {
                setExecuteButtonState()
            }
        }
        textWatcher = watcher
        bsBinding.msisdnEditText.addTextChangedListener(watcher)

        bsBinding.executeButton.setOnClickListener {
            // This local shadows the `regionCode` parameter and strips plus signs from both ends,
            // so "+12" and "123456789" become "12123456789".
            val regionCode = bsBinding.msisdnRegionCode.text.trim('+')
            val phone = "$regionCode${bsBinding.msisdnEditText.text}"
            execute(phone, amount)
            dismiss()
        }
        bsBinding.msisdnPhonebookButton.setOnClickListener {
            goToContacts()
            // Hiding keeps the entered text and the listeners, so `resume` can reopen the same
            // sheet.
            dialog.hide()
        }
        bsBinding.exitButton.setOnClickListener {
            dismiss()
        }
        bsBinding.msisdnEditText.requestFocus()
        dialog.show()
    }

    /**
     * Setting the text fires the watcher attached in `show`, which updates the execute button for
     * the new number.
     */
    fun resume(phoneNumber: String) {
        dialog.show()
        bsBinding.msisdnEditText.setText(phoneNumber)
    }



    private fun setExecuteButtonState() {
        // Only a length of exactly 9 enables the button; 8 or 10 characters leave it disabled.
        if(bsBinding.msisdnEditText.text.length == 9) {
            bsBinding.executeButton.alpha = 1f
            bsBinding.executeButton.isEnabled = true
        } else {
            bsBinding.executeButton.alpha = 0.5f
            bsBinding.executeButton.isEnabled = false
        }
    }

    /**
     * Clearing first means the next `show` starts empty, and the watcher disables the button.
     */
    private fun dismiss() {
        bsBinding.msisdnEditText.setText("")
        dialog.dismiss()
    }
}
