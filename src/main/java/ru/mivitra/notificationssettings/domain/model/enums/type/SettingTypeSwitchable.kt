/*
 * Switch states that report SWITCHABLE as their kind, so they can be used wherever a SettingValue
 * is expected.
 */
package ru.mivitra.notificationssettings.domain.model.enums.type

import ru.mivitra.notificationssettings.domain.model.enums.SettingValueType
import ru.mivitra.notificationssettings.domain.model.value.SettingValue

enum class SettingTypeSwitchable : SettingValue {
    DEFAULT, OFF, ON;

    override val valueType: SettingValueType = SettingValueType.SWITCHABLE
    /**
     * Each state's string form is its own name, so ON gives "ON".
     */
    override val stringValue: String = name
}
