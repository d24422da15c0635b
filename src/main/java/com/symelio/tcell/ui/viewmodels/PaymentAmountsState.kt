package com.symelio.tcell.ui.viewmodels

import ru.mivitra.cmp.plib.api.billing.CreditInfo

/**
 * Result of a payment amounts load: success flag, credit entries, optional message.
 */
data class PaymentAmountsState(
    val succeed: Boolean,
    val value: List<CreditInfo> = emptyList(),
    val message: String? = null
)
