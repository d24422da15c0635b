/*
 * Holds a success flag with a list of amounts and a fee, defaulting to empty and zero.
 */
package com.symelio.tcell.ui.viewmodels

data class AmountsAndFeeTransferState(
    val succeed: Boolean,
    val amounts: List<Float> = listOf(),
    val fee: Float = 0f
)
