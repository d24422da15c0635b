/*
 * Applies the user's call or message sound choice to an Android NotificationChannel. Both
 * selectors map the setting name to one of three setters: a file shared through FileProvider, the
 * system default for a given ringtone type, or an arbitrary URI string. OFF clears the sound.
 * Every setter that sets a sound uses the same notification-usage, sonification audio attributes.
 */
@file:JvmName("NotificationChannelUtils")

package ru.mivitra.android.components.notifications.shared.utils

import android.app.NotificationChannel
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import timber.log.Timber

/**
 * Calls use the default ringtone for DEFAULT. A missing torronor file falls back to the
 * notification sound instead. Android ignores sound changes made after the channel has been
 * created.
 */
fun NotificationChannel.selectSoundForCallChannel(
    fileProviderAuthority: String?,
    torronorSoundUri: Uri?,
    settings: PushSettings,
    context: Context
) {
    when (settings.callSound) {
        SettingTypeSoundSelect.TORRONOR.name ->
            setTorronorSound(fileProviderAuthority, torronorSoundUri, context)

        SettingTypeSoundSelect.DEFAULT.name ->
            setDefaultSound(RingtoneManager.TYPE_RINGTONE)

        SettingTypeSoundSelect.OFF.name ->
            setSound(null, null)

        else ->
            setCustomSound(settings.callSound)
    }
}

/**
 * Same mapping as the call selector, except that DEFAULT resolves to the notification tone instead
 * of the ringtone.
 */
fun NotificationChannel.selectSoundForMessageChannel(
    fileProviderAuthority: String?,
    torronorSoundUri: Uri?,
    settings: PushSettings,
    context: Context
) {
    when (settings.messageSound) {
        SettingTypeSoundSelect.TORRONOR.name ->
            setTorronorSound(fileProviderAuthority, torronorSoundUri, context)

        SettingTypeSoundSelect.DEFAULT.name ->
            setDefaultSound(RingtoneManager.TYPE_NOTIFICATION)

        SettingTypeSoundSelect.OFF.name ->
            setSound(null, null)

        else ->
            setCustomSound(settings.messageSound)
    }
}

/**
 * The string is parsed as it is, so any value that is not an enum name is treated as a URI.
 */
fun NotificationChannel.setCustomSound(uri: String) {
    val audioAttributes = buildAudioAttributesForNotification()
    setSound(Uri.parse(uri), audioAttributes)
}

fun NotificationChannel.setTorronorSound(
    fileProvider: String?,
    uri: Uri?,
    context: Context
) {
    val audioAttributes = buildAudioAttributesForNotification()
    Timber.tag(MOD_TAG).d("setTorronorSound uri: %s", uri)
    // With either input missing, the channel falls back to the default notification sound rather
    // than staying silent.
    if (uri == null || fileProvider == null) {
        setDefaultSound(RingtoneManager.TYPE_NOTIFICATION)
    } else {
        // The URI's string form is used as a file path, and FileProvider turns that file into a
        // content URI under the given authority.
        val indoorUri = FileProvider.getUriForFile(
            context,
            fileProvider,
            File(uri.toString())
        )
        Timber.tag(MOD_TAG).d("setTorronorSound uri indoor: %s", indoorUri)
        setSound(indoorUri, audioAttributes)
    }
}

fun NotificationChannel.setDefaultSound(ringtoneType: Int) {
    val audioAttributes = buildAudioAttributesForNotification()
    setSound(
        RingtoneManager.getDefaultUri(ringtoneType),
        audioAttributes
    )
}

private fun buildAudioAttributesForNotification(): AudioAttributes =
    AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()
