/*
 * Holds one selectable transfer amount, its fee and currency label.
 */
package com.symelio.tcell.bottomsheetdialog.payment

data class AmountsTransferItem(val amount: Float, val fee: Float, val currency: String)
