package ru.mivitra.notificationssettings.utils

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.SettingValueType
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValue
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect

/**
 * The settings a scope offers, as the notification channels take them: vibration is general only,
 * the call sound is keyed by a contact's number, so a group has neither.
 */
fun getSettingsTypes(scope: SettingsScope): List<SettingName> = when (scope) {
    is SettingsScope.General -> SettingName.values().toList()
    is SettingsScope.Contact -> listOf(SettingName.NOTIFICATION, SettingName.MESSAGE_SOUND, SettingName.CALL_SOUND)
    is SettingsScope.Group -> listOf(SettingName.NOTIFICATION, SettingName.MESSAGE_SOUND)
}

/**
 * A setting that was never stored reads as DEFAULT, the value the readers of these settings fall
 * back to when one is missing.
 */
fun getDefaultSettingValue(setting: SettingName): SettingValue = when (setting.valueType) {
    SettingValueType.SWITCHABLE -> SettingTypeSwitchable.DEFAULT
    SettingValueType.SOUND_SELECT -> SettingValueSoundSelect.Default
}
