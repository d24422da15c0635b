/*
 * Turns each AmountsAndFeeTransferState into feedback on the HomeFragment. A null state is
 * ignored. A failed state shows an error snackbar, and a successful state with no amounts shows a
 * no-amounts snackbar. Otherwise the transfer bottom sheet opens with one item per amount, and
 * picking an item calls the fragment through ExecuteNextTransferFunction.
 */
package com.symelio.tcell.ui

import com.symelio.tcell.R
import com.symelio.tcell.bottomsheetdialog.payment.AmountsTransferItem
import com.symelio.tcell.ui.viewmodels.AmountsAndFeeTransferState
import kotlin.jvm.internal.Lambda
import ru.mivitra.registration.domain.utils.MessageUtils

class AmountsAndFeeTransferStateHandler(private val fragment: HomeFragment) :
    Lambda<Unit>(1), Function1<AmountsAndFeeTransferState?, Unit> {

    override fun invoke(state: AmountsAndFeeTransferState?) {
        when {
            state == null -> return
            state.succeed.not() -> MessageUtils.showSnackbarMessage(
                fragment.binding.root,
                R.string.home_card_button_payment_toast_data_acquisition_error
            )
            state.succeed && state.amounts.isEmpty() -> MessageUtils.showSnackbarMessage(
                fragment.binding.root,
                R.string.home_card_button_payment_toast_amounts_not_possible
            )
            else -> fragment.transferBottomSheetDialog.show(
                fragment.resources.getString(R.string.home_card_button_payment_dialog_mobile_transfer_title),
                null,
                state.amounts.map {
                    // Every amount is paired with the same fee and the same currency label, so
                    // three amounts produce three items that share one fee.
                    AmountsTransferItem(
                        it,
                        state.fee,
                        fragment.resources.getString(R.string.home_card_button_payment_dialog_input_currency)
                    )
                },
                ExecuteNextTransferFunction(fragment)
            )
        }
    }
}
