/*
 * One bottom sheet row: an icon resource, a label, a selected flag and an optional tap action.
 */
package ru.mivitra.incall.ui.chigap.ui.bottomsheet

data class CallScreenControlsDialogItem(
    val sourceIcon: Int,
    val sourceName: String,
    val isActiveItem: Boolean,
    val onClick: (() -> Unit)?,
)
