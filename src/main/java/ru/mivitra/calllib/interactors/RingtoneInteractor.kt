/*
 * Decides whether an incoming call should ring and vibrate, and which sound URI to use. It
 * combines the user's DND status, the stored general and per-contact notification settings, and on
 * Android O and later the in-call notification channel. Most lookups block the calling thread on
 * Rx sources, with short timeouts and fallbacks that favour sounding the call. The DND status is
 * fetched at most once per instance and then reused by every method.
 */
package ru.mivitra.calllib.interactors

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.content.ContextCompat

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.calllib.di.SipCallComponent
import ru.mivitra.calllib.utils.NotificationChannelHelper
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect

import timber.log.Timber

/**
 * Each public method blocks until its settings or status lookups finish, so callers should expect
 * delays of up to 200 ms per settings lookup and up to 5 s for the first DND check.
 */
class RingtoneInteractor(
        private val context: Context,
        private val contactsProvider: ContactsProvider,
        private val notificationsSettingsInteractor: NotificationsSettingsInteractor,
        private val registrarService: TorronorBackend.RegistrarService,
        private val config: SipCallComponent.Config
) {

    /**
     * The status request runs only on first access; after that, every check in this instance
     * reuses the cached result, even if the user's status changes later.
     */
    private val isInDndModeLazy = lazy {
        if (SessionModel.plibConfig.plibFeatureSupportToggles.userStatus.notEnabled) {
            false
        } else {
            checkStatusIsDnd()
        }
    }

    /**
     * Channels exist from API 26, so sound and vibration come from the channel there and from
     * stored settings on older versions.
     */
    private val areChannelsRequired: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private val isInDndMode: Boolean
        get() {
            return isInDndModeLazy.value
        }

    fun isVibrationSettingEnabled(
            context: Context,
            msisdn: String
    ): Boolean {
        // Vibration is off in DND regardless of any other setting.
        val shouldVibrate = !isInDndMode &&
               (if (areChannelsRequired) {
                   getShouldVibrateFromNotificationManager(context)
               } else {
                   getShouldVibrateFromSettings(msisdn)
               })
        // Both conditions must hold: for example, a contact with NOTIFICATION=OFF never vibrates,
        // even if VIBRATING_ALERT is on.
        return getNotificationsEnabledFromSettings(msisdn) && shouldVibrate
    }

    fun getShouldVibrateFromSettings(
            msisdn: String
    ): Boolean {
        // An unknown msisdn makes first() throw on an empty list, and onErrorReturn turns that
        // into true; a lookup slower than TIMEOUT_TO_REQUEST also yields true.
        return contactsProvider.getByMsisdns(listOf(msisdn))
                .map { it.first() }
                .flatMap { contact -> getCallSettingsByContactId(contact.id, contact.msisdn) }
                .map(::fetchVibrationFlagFromSettings)
                .onErrorReturn { true }
                .timeout(TIMEOUT_TO_REQUEST, TimeUnit.MILLISECONDS, Single.just(true))
                .subscribeOn(Schedulers.io())
                .blockingGet()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun getNotificationsEnabledFromSettings(msisdn: String): Boolean {
        // Same pipeline as the vibration lookup but reads NOTIFICATION, so any failure or timeout
        // counts as notifications enabled.
        return contactsProvider.getByMsisdns(listOf(msisdn))
                .map { it.first() }
                .flatMap { contact -> getCallSettingsByContactId(contact.id, contact.msisdn) }
                .map(::fetchEnableNotificationsFlagFromSettings)
                .onErrorReturn { true }
                .timeout(TIMEOUT_TO_REQUEST, TimeUnit.MILLISECONDS, Single.just(true))
                .subscribeOn(Schedulers.io())
                .blockingGet()
    }

    /**
     * Трезвоним звонок в зависимости от версии андроид и настроек.
     */
    @Suppress("SameParameterValue")
    fun getRingtone(context: Context, scope: SettingsScope, settingName: SettingName, ringtoneType: Int, msisdn: String?) : Uri? {
        // В режиме DND или при выключенных для контакта уведомлениях звук не нужен.
        if (isInDndMode || msisdn?.let { !getNotificationsEnabledFromSettings(it) } == true) return null
        // A null msisdn skips the per-contact check, so only DND can silence the call here.
        return if (areChannelsRequired) {
            getRingtoneFromNotificationManager(context, ringtoneType)
        } else {
            getRingtoneFromSettings(context, scope, settingName, ringtoneType)
        }
    }

    @Suppress("SameParameterValue")
    private fun getRingtoneFromNotificationManager(context: Context, ringtoneType: Int): Uri? {
        // The DND check repeats the caller's, but it is cheap because the status is cached.
        if (isNotificationsOffGlobally() || isInDndMode) return null
        // The elvis fallback applies only when the NotificationManager service is unavailable; the
        // return inside let leaves the whole method.
        return ContextCompat.getSystemService(context, NotificationManager::class.java)?.let {
            val channelId = NotificationChannelHelper.getUserIncallChannelId(it)
            val ringtone =  it.getNotificationChannel(channelId)
            Timber.tag("SIP_CALL.miscEvents").d("getRingtoneFromNotificationManager(): $channelId $ringtone")
            // A missing channel or a channel without a sound gives null, which means silence, not
            // the default ringtone.
            return ringtone?.sound
        } ?: getDefaultRingtoneUri(context, ringtoneType)
    }

    private fun getShouldVibrateFromNotificationManager(context: Context): Boolean {
        // Without a NotificationManager the method answers true, but a missing channel answers
        // false.
        if (isNotificationsOffGlobally() || isInDndMode) return false
        return ContextCompat.getSystemService(context, NotificationManager::class.java)?.let {
            val channelId = NotificationChannelHelper.getUserIncallChannelId(it)
            val ringtone =  it.getNotificationChannel(channelId)
            Timber.tag("SIP_CALL.miscEvents").d("getShouldVibrateFromNotificationManager(): $channelId $ringtone")
            return ringtone?.shouldVibrate() ?: false
        } ?: true
    }

    private fun isNotificationsOffGlobally() : Boolean {
        val generalSettingsList = getGeneralSettings().blockingGet()
        Timber.tag("SIP_CALL.miscEvents").d("getShouldVibrateFromNotificationManager(): $generalSettingsList")
        // Errors in the general settings become an empty list, so a failed load reads as
        // notifications on.
        return generalSettingsList.firstOrNull { it.name == SettingName.NOTIFICATION }?.value == SettingTypeSwitchable.OFF
    }

    /**
     * Если стоит настройка "Автоматически", то возвращаем рингтон-дефолт.
     * Если "Полифон", то дефолтный рингтон для приложения, или системный рингтон.
     * Иначе возвращаем выбранный пользователем звук.
     */
    @Suppress("SameParameterValue")
    private fun getRingtoneFromSettings(context: Context, scope: SettingsScope, settingName: SettingName, ringtoneType: Int): Uri {
        // On failure, the configured ringtone or the system ringtone for ringtoneType is used
        // instead of the stored choice.
        return notificationsSettingsInteractor.getSettings(scope)
                .map { extractSoundNotificationSetting(it, settingName) }
                .onErrorReturn {
                    Timber.e(it)
                    getDefaultRingtoneUri(this.context, ringtoneType)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .blockingGet()
    }

    private fun extractSoundNotificationSetting(settings: List<NotificationsSettingItem>, settingName: SettingName): Uri {
        // Only the first item with the given name counts; a missing item or value is treated like
        // the DEFAULT choice.
        val value = settings.firstOrNull { it.name == settingName }?.value?.stringValue
        return try {
            if (value == null || value == SettingTypeSoundSelect.DEFAULT.name) {
                getDefaultUri()
            } else if (value == SettingTypeSoundSelect.TORRONOR.name) {
                getTorronorRingtoneUri()
            } else {
                // Any other stored string is treated as a sound URI chosen by the user.
                Uri.parse(value)
            }
        } catch (throwable: Throwable) {
            Timber.tag("NOTIFICATIONS").e(throwable, "extractSoundNotificationSetting(): Unable to get notification sound")
            // Uri.EMPTY is returned rather than null, so the caller still gets a non-null Uri when
            // resolving fails.
            Uri.EMPTY
        }
    }

    private fun getTorronorRingtoneUri(): Uri {
        // The Torronor choice prefers the configured ringtone and falls back to the system
        // ringtone. The default choice always takes the system one.
        return config.defaultRingtoneUri ?: RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
    }

    /**
     * Unlike getDefaultRingtoneUri, this ignores both the configured ringtone and ringtoneType and
     * always asks for TYPE_RINGTONE.
     */
    private fun getDefaultUri(): Uri {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
    }

    private fun getDefaultRingtoneUri(context: Context, ringtoneType: Int): Uri {
        // A configured ringtone wins over the system default for the requested type.
        return config.defaultRingtoneUri ?: RingtoneManager.getActualDefaultRingtoneUri(context.applicationContext, ringtoneType)
    }

    /**
     * Фетчим настройки с учетом контактных и генеральных.
     */
    private fun getCallSettingsByContactId(contactId: Long, contactMsisdn: String): Single<Map<SettingName, String>> {
        // Both sources already turn their errors into empty lists, so a failure in one never drops
        // the other.
        val generalSettings = getGeneralSettings()
        val contactSettings = getSettingsForContact(contactId, contactMsisdn)

        // toMap keeps the last value per key, and contact items come after general ones, so
        // contact values override general values. For example, general NOTIFICATION=ON plus
        // contact NOTIFICATION=OFF gives OFF.
        return Observable.concat(
                generalSettings.flatMapObservable { it.toObservable() },
                contactSettings)
                .toMap(
                        { settingItem -> settingItem.name },
                        { settingItem -> settingItem.value.stringValue }
                )
                .subscribeOn(Schedulers.io())
    }

    private fun getGeneralSettings() : Single<List<NotificationsSettingItem>> {
        return notificationsSettingsInteractor.getSettings(SettingsScope.General)
                .onErrorReturnItem(emptyList())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Фетчим настройки пользователя для контакта, отличные от звука по умолчанию.
     */
    private fun getSettingsForContact(contactId: Long, contactMsisdn: String): Observable<NotificationsSettingItem> {
        // Dropping contact items whose value equals the Default sound value keeps them from
        // overriding the general setting in the merged map.
        return notificationsSettingsInteractor
                .getSettings(SettingsScope.Contact(contactId, contactMsisdn))
                .onErrorReturnItem(emptyList())
                .flatMapObservable { it.toObservable() }
                .filter { settingsItem -> settingsItem.value.stringValue != SettingValueSoundSelect.Default.stringValue }
                .subscribeOn(Schedulers.io())
    }

    private fun fetchVibrationFlagFromSettings(settingsMap: Map<SettingName, String>): Boolean {
        // Only an exact "OFF" disables vibration; a missing key or any other value means vibrate.
        return settingsMap[SettingName.VIBRATING_ALERT]?.equals(SettingTypeSwitchable.OFF.name)?.not() ?: true
    }

    @Suppress("SameParameterValue")
    private fun fetchEnableNotificationsFlagFromSettings(settingsMap: Map<SettingName, String>): Boolean {
        // Same rule for notifications: an absent key or any value other than "OFF" counts as
        // enabled.
        return settingsMap[SettingName.NOTIFICATION]?.equals(SettingTypeSwitchable.OFF.name)?.not() ?: true
    }

    private fun checkStatusIsDnd(): Boolean {
        return try {
            // Statuses that are not yet known are skipped, and the method waits up to 5 seconds
            // for the first known one; only DND gives true.
            registrarService.observeUserStatus(SessionModel.userMsisdn)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter { userStatus -> userStatus.status.isKnown() }
                .timeout(5, TimeUnit.SECONDS, Schedulers.io())
                .map { userStatus -> userStatus.status == UserStatusValue.DND }
                .firstOrError()
                .blockingGet()
        } catch (throwable: Throwable) {
            // A timeout or any failure is treated as not in DND, so the call still rings.
            false
        }
    }

    companion object {
        /**
         * Milliseconds allowed for each contact settings lookup before the true fallback applies.
         */
        private const val TIMEOUT_TO_REQUEST = 200L
    }

}
