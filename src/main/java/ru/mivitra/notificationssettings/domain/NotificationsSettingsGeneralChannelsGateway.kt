/*
 * Declares parameterless change calls for message sound, in-call sound and in-call vibration
 * settings.
 */
package ru.mivitra.notificationssettings.domain

interface NotificationsSettingsGeneralChannelsGateway {

    fun changeMessageSoundSettings()

    fun changeIncallSoundSettings()

    fun changeIncallVibrationSettings()
}
