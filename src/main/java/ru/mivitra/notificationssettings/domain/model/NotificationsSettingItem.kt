/*
 * Pairs a setting name with its current value and the scope it applies to, making one entry of the
 * settings list.
 */
package ru.mivitra.notificationssettings.domain.model

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.value.SettingValue

data class NotificationsSettingItem(
    val name: SettingName,
    val value: SettingValue,
    val scope: SettingsScope
)
