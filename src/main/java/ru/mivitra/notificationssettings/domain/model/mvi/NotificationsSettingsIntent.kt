/*
 * Requests the screen can make: load all settings, or change one setting to the item it carries.
 */
package ru.mivitra.notificationssettings.domain.model.mvi

import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem

sealed class NotificationsSettingsIntent {
    object LoadNotificationsSettings : NotificationsSettingsIntent()
    class ChangeSetting(val setting: NotificationsSettingItem) : NotificationsSettingsIntent()
}
