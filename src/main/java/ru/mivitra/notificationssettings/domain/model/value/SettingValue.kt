/*
 * Common shape of every setting value: its kind and its string form.
 */
package ru.mivitra.notificationssettings.domain.model.value

import ru.mivitra.notificationssettings.domain.model.enums.SettingValueType

interface SettingValue {
    val valueType: SettingValueType
    val stringValue: String
}
