/*
 * Declares sound-channel operations for a single conversation, each overloaded by numeric chat id
 * or msisdn string, with separate change and disable calls for message and in-call sound.
 */
package ru.mivitra.notificationssettings.domain

interface NotificationsSettingsCustomChannelsGateway {

    fun changeMessageSoundSettings(chatId: Long)

    fun changeMessageSoundSettings(msisdn: String)

    fun changeIncallSoundSettings(msisdn: String)

    fun disableMessageSoundSettings(chatId: Long)

    fun disableMessageSoundSettings(msisdn: String)

    fun disableIncallSoundSettings(msisdn: String)
}
