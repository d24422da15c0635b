/*
 * Turns each PaymentAmountsState into feedback on the HomeFragment. A null state is ignored. A
 * failure shows the state's own message, or a generic acquisition-error snackbar when that message
 * is empty. A success shows a no-amounts snackbar or, when there are values, the payment bottom
 * sheet, whose confirm action runs TempoPayFunction.
 */
package com.symelio.tcell.ui

import com.symelio.tcell.R
import com.symelio.tcell.ui.viewmodels.PaymentAmountsState
import kotlin.jvm.internal.Lambda
import ru.mivitra.registration.domain.utils.MessageUtils

class PaymentAmountsStateHandler(private val fragment: HomeFragment) :
    Lambda<Unit>(1), Function1<PaymentAmountsState?, Unit> {

    override fun invoke(state: PaymentAmountsState?) {
        val errorMessage = state?.message

        when {
            state == null -> return
            state.succeed.not() && !errorMessage.isNullOrEmpty() -> MessageUtils.showSnackbarMessage(
                fragment.binding.root,
                state.message
            )
            // A failed state whose message is null matches neither failure branch, so nothing is
            // shown for it.
            state.succeed.not() && errorMessage?.isEmpty() == true -> MessageUtils.showSnackbarMessage(
                fragment.binding.root,
                R.string.home_card_button_payment_toast_data_acquisition_error
            )
            state.succeed && state.value.isEmpty() -> MessageUtils.showSnackbarMessage(
                fragment.binding.root,
                R.string.home_card_button_payment_toast_amounts_not_possible)
            // The value list goes to the sheet as is, and the title and button text come from
            // string resources.
            state.succeed && state.value.isNotEmpty() -> fragment.paymentBottomSheetDialog.show(
                fragment.resources.getString(R.string.home_card_button_payment_dialog_temp_payment_title),
                fragment.resources.getString(R.string.home_card_button_payment_dialog_execute_button),
                state.value,
                TempoPayFunction(fragment)
            )
        }
    }
}
