package ru.mivitra.notificationssettings.ui.chigap.presentation

/**
 * One option of the bottom sheet: its label, whether it is the current value, and what a tap does.
 */
data class NotificationSettingsDialogItem(
    val settingValueName: String,
    val isActiveItem: Boolean = false,
    val onClick: (() -> Unit)? = null,
) {
    constructor(title: String, isActive: Boolean, onSelect: () -> Unit) :
        this(settingValueName = title, isActiveItem = isActive, onClick = onSelect)
}
