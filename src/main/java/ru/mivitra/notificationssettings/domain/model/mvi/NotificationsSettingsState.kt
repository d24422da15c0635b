/*
 * Screen state; the defaults describe the starting point: not loading, no error and no settings
 * yet.
 */
package ru.mivitra.notificationssettings.domain.model.mvi

import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem

data class NotificationsSettingsState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val payload: List<NotificationsSettingItem> = emptyList()
)
