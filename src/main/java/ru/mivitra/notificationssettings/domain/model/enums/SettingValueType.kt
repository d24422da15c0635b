/*
 * Kinds of setting value: a three-state switch or a sound choice.
 */
package ru.mivitra.notificationssettings.domain.model.enums

enum class SettingValueType {
    SWITCHABLE, SOUND_SELECT
}
