/*
 * Lists the notification settings; each one fixes which kind of value it takes, a switch or a
 * sound choice.
 */
package ru.mivitra.notificationssettings.domain.model.enums

enum class SettingName(
    val valueType: SettingValueType
) {
    NOTIFICATION(SettingValueType.SWITCHABLE),
    VIBRATING_ALERT(SettingValueType.SWITCHABLE),
    MESSAGE_SOUND(SettingValueType.SOUND_SELECT),
    CALL_SOUND(SettingValueType.SOUND_SELECT)
}
