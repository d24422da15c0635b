/*
 * Groups types injected into the notification settings UI, such as the set of offered sound
 * selections.
 */
package ru.mivitra.notificationssettings.ui.ew.di

import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect

/**
 * Dependencies for notification setting UI
 */
class NotificationsSettingsComponent {
    data class AvailableSoundOptions(
        val options: Set<SettingTypeSoundSelect>,
    )
}
