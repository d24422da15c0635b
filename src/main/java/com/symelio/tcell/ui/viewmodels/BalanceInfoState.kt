/*
 * Holds a balance as text and whether fetching it succeeded.
 */
package com.symelio.tcell.ui.viewmodels

data class BalanceInfoState(
    val succeed: Boolean,
    val value: String,
)
