/*
 * Resolves the ringtone Uri chosen for the call-sound or message-sound setting in a scope,
 * blocking the caller while settings are read through the interactor. The stored string value is
 * parsed directly as a Uri. Both a failed read and an absent setting go through the error path,
 * which falls back to the system default ringtone for the matching type. Setting names other than
 * those two resolve to null.
 */
package ru.mivitra.notificationssettings.domain.helpers

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import timber.log.Timber

class NotificationsSettingsHelper(
    private val notificationsSettingsInteractor: NotificationsSettingsInteractor
) {

    /**
     * CALL_SOUND uses TYPE_RINGTONE and MESSAGE_SOUND uses TYPE_NOTIFICATION. The only effect of
     * the type is which default is returned on failure.
     */
    fun getCurrentRingtoneBySettingName(
        context: Context,
        scope: SettingsScope,
        settingName: SettingName
    ): Uri? {
        return when (settingName) {
            SettingName.CALL_SOUND -> getRingtone(
                context = context,
                scope = scope,
                settingName = settingName,
                ringtoneType = RingtoneManager.TYPE_RINGTONE
            )
            SettingName.MESSAGE_SOUND -> getRingtone(
                context = context,
                scope = scope,
                settingName = settingName,
                ringtoneType = RingtoneManager.TYPE_NOTIFICATION
            )
            else -> null
        }
    }

    private fun getRingtone(
        context: Context,
        scope: SettingsScope,
        settingName: SettingName,
        ringtoneType: Int
    ): Uri = notificationsSettingsInteractor
        .getSettings(scope)
        .map { extractSoundNotificationSetting(it, settingName) }
        .onErrorReturn { throwable ->
            Timber.e(throwable)
            getDefaultRingtoneUri(context = context, ringtoneType = ringtoneType)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .blockingGet()

    /**
     * Throwing here turns an absent setting into an error, which onErrorReturn in getRingtone
     * turns into the default ringtone. Since getSettings includes defaults for
     * getSettingsTypes(scope), the setting is absent only when its name is outside that list.
     */
    private fun extractSoundNotificationSetting(
        settings: List<NotificationsSettingItem>,
        settingName: SettingName
    ): Uri = settings.find { it.name == settingName }?.value?.stringValue?.let { sound -> Uri.parse(sound) }
        ?: throw RuntimeException("Notifications setting (sound) is null")

    /**
     * getActualDefaultRingtoneUri can return null when no default is set for the type, so
     * getDefaultUri supplies the generic default Uri for that type.
     */
    private fun getDefaultRingtoneUri(context: Context, ringtoneType: Int): Uri =
        RingtoneManager.getActualDefaultRingtoneUri(context.applicationContext, ringtoneType)
            ?: RingtoneManager.getDefaultUri(ringtoneType)
}
