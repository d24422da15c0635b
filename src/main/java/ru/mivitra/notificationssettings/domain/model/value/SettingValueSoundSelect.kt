/*
 * Sound choices for a setting: three fixed options as singletons and a custom option that carries
 * a file path. Each one reports SOUND_SELECT as its kind and, unless it overrides it, takes its
 * string form from its type.
 */
package ru.mivitra.notificationssettings.domain.model.value

import ru.mivitra.notificationssettings.domain.model.enums.SettingValueType
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect

sealed class SettingValueSoundSelect(val type: SettingTypeSoundSelect) : SettingValue {

    override val valueType: SettingValueType = SettingValueType.SOUND_SELECT
    /**
     * Set from the type's name, so Default yields "DEFAULT" and Disable yields "OFF".
     */
    override val stringValue: String = type.name

    object Disable : SettingValueSoundSelect(SettingTypeSoundSelect.OFF)

    object Default : SettingValueSoundSelect(SettingTypeSoundSelect.DEFAULT)

    object TorronorSound : SettingValueSoundSelect(SettingTypeSoundSelect.TORRONOR)

    class CustomSound(
        val filePath: String
    ) : SettingValueSoundSelect(SettingTypeSoundSelect.SELECT_SOUND) {

        // A custom sound is stored by its file path rather than its type name.
        override val stringValue: String = filePath
    }
}
