/*
 * Configures sound, vibration and badge count on a NotificationCompat.Builder from the user's
 * PushSettings. Sound values are matched against SettingTypeSoundSelect names, and any other
 * string is taken as a sound URI.
 */
@file:JvmName("NotificationBuilderUtils")

package ru.mivitra.android.components.notifications.shared.utils

import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect

fun NotificationCompat.Builder.selectSoundForCallNotification(settings: PushSettings) {
    when (settings.callSound) {
        // OFF leaves the builder's sound untouched rather than clearing it, and DEFAULT uses the
        // notification tone, not the ringtone.
        SettingTypeSoundSelect.OFF.name -> Unit
        SettingTypeSoundSelect.DEFAULT.name -> setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        else -> setSound(Uri.parse(settings.callSound))
    }
}

fun NotificationCompat.Builder.selectSoundForMessageNotification(
    torronorSoundUri: Uri?,
    settings: PushSettings,
    channelId: String
) {
    // The silent channel overrides every sound setting.
    if (channelId == "SILENT_CHANNEL") {
        setSound(null)
    } else {
        when (settings.messageSound) {
            SettingTypeSoundSelect.OFF.name -> {
                setSound(null)
            }

            // A null torronorSoundUri here means no sound.
            SettingTypeSoundSelect.TORRONOR.name -> {
                setSound(torronorSoundUri)
            }

            SettingTypeSoundSelect.DEFAULT.name -> {
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }

            else -> {
                setSound(Uri.parse(settings.messageSound))
            }
        }
    }
}

fun NotificationCompat.Builder.setVibrateIfNeed(settings: PushSettings, pattern: LongArray) {
    // Do-not-disturb mode suppresses vibration even when the user has it enabled.
    if (settings.vibrate && !settings.dndMode) {
        setVibrate(pattern)
    }
}

fun NotificationCompat.Builder.setNumberIfNeed(count: Int) {
    // A count of 0 or 1 sets no number, so a single notification carries no count.
    if (count > 1) setNumber(count)
}
