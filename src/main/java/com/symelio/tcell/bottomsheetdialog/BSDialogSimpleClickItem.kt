/*
 * Describes one row: an optional icon, label text and a click action.
 */
package com.symelio.tcell.bottomsheetdialog

import androidx.annotation.DrawableRes

data class BSDialogSimpleClickItem(
    @DrawableRes val sourceIcon: Int? = null,
    val sourceName: String,
    val onClick: () -> Unit,
)
