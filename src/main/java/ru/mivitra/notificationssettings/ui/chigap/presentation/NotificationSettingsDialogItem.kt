package ru.mivitra.notificationssettings.ui.chigap.presentation

/**
 * One option of the bottom sheet: its label, whether it is the current value, and what a tap does.
 */
data class NotificationSettingsDialogItem(
    val title: String,
    val isActive: Boolean,
    val onSelect: (() -> Unit)?,
)
