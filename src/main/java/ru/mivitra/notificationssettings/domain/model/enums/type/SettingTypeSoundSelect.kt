/*
 * Sound choices; SELECT_SOUND marks a user-picked file rather than a fixed sound.
 */
package ru.mivitra.notificationssettings.domain.model.enums.type

enum class SettingTypeSoundSelect {
    DEFAULT,
    OFF,
    TORRONOR,
    SELECT_SOUND
}
