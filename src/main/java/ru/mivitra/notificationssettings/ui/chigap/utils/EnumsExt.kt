/*
 * Maps the settings enums to string resources for display. It also converts between the
 * sound-select type enum and its value classes in both directions, so that a picked type can be
 * stored as a value and a stored value shown again as a type.
 */
package ru.mivitra.notificationssettings.ui.chigap.utils

import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.ui.chigap.R

internal fun SettingTypeSwitchable.getTitleRes() = when (this) {
    SettingTypeSwitchable.DEFAULT -> R.string.chigap_notifications_value_default
    SettingTypeSwitchable.OFF -> R.string.chigap_notifications_value_off
    SettingTypeSwitchable.ON -> R.string.chigap_notifications_value_on
}

/**
 * TORRONOR and DEFAULT get different labels: DEFAULT shows the system-sound text, and SELECT_SOUND
 * shows the custom-sound text.
 */
internal fun SettingTypeSoundSelect.getTitleRes() = when (this) {
    SettingTypeSoundSelect.TORRONOR -> R.string.chigap_notifications_value_torronor
    SettingTypeSoundSelect.DEFAULT -> R.string.chigap_notifications_value_system
    SettingTypeSoundSelect.OFF -> R.string.chigap_notifications_value_off
    SettingTypeSoundSelect.SELECT_SOUND -> R.string.chigap_notifications_value_customsound
}

/**
 * Gives the row title for each setting name; since this is an exhaustive when expression, a new
 * SettingName needs its own case here.
 */
internal fun SettingName.getTitleRes() = when (this) {
    SettingName.NOTIFICATION -> R.string.chigap_notifications_type_notifications
    SettingName.VIBRATING_ALERT -> R.string.chigap_notifications_type_vibratingalert
    SettingName.MESSAGE_SOUND -> R.string.chigap_notifications_type_messagesound
    SettingName.CALL_SOUND -> R.string.chigap_notifications_type_callsound
}

/**
 * Only SELECT_SOUND reads filePath, and it then needs a non-null path or the !! throws a
 * NullPointerException; the other types ignore it. For example, SELECT_SOUND with a path gives
 * CustomSound holding that path.
 */
internal fun SettingTypeSoundSelect.toValue(filePath: String? = null) = when (this) {
    SettingTypeSoundSelect.TORRONOR -> SettingValueSoundSelect.TorronorSound
    SettingTypeSoundSelect.DEFAULT -> SettingValueSoundSelect.Default
    SettingTypeSoundSelect.OFF -> SettingValueSoundSelect.Disable
    SettingTypeSoundSelect.SELECT_SOUND -> SettingValueSoundSelect.CustomSound(filePath!!)
}

/**
 * Reverses toValue, but a CustomSound becomes SELECT_SOUND and loses its path, so calling toValue
 * on the result needs the path passed again.
 */
internal fun SettingValueSoundSelect.toType() = when (this) {
    is SettingValueSoundSelect.TorronorSound -> SettingTypeSoundSelect.TORRONOR
    is SettingValueSoundSelect.Default -> SettingTypeSoundSelect.DEFAULT
    is SettingValueSoundSelect.Disable -> SettingTypeSoundSelect.OFF
    is SettingValueSoundSelect.CustomSound -> SettingTypeSoundSelect.SELECT_SOUND
}
