/*
 * Builds PushSettings for the general, contact or group scope. Setting items are read from
 * NotificationsSettingsInteractor and flattened into a name-to-string map, which
 * generatePushSettingsModel turns into flags and sound names. Contact and group items come after
 * the general ones, so they override them in the map. Every read blocks on the IO scheduler. A
 * failed read becomes an empty list, so the result falls back to default values.
 */
package ru.mivitra.android.components.notifications.shared.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.notifications.shared.helpers.IterateThroughLists
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect

/**
 * Собирает настройки для подсистемы push-уведомлений
 */
internal class PushSettingsInteractor(
    private val contactsProvider: ContactsProvider,
    private val notificationsSettingsInteractor: NotificationsSettingsInteractor
) {

    /** Получить общие настройки */
    fun fetchNotificationSettingsGeneral(): PushSettings =
        generatePushSettingsModel(getPushSettingsCommon())

    /**
     * Получить настройки контакта
     * @param msisdn номер по которому ищется контакт
     */
    fun fetchNotificationSettingsContact(msisdn: String): PushSettings {
        // Blocks while the contact is looked up by msisdn. Only the first match is used.
        val contacts = contactsProvider.getByMsisdns(listOf(msisdn)).blockingGetOnIo()
        contacts.firstOrNull()?.let {
            return generatePushSettingsModel(getPushSettingsByContactId(it.id, it.msisdn))
        }
        // When no contact is found, the result is a PushSettings built with its constructor
        // defaults.
        return PushSettings()
    }

    /**
     * Получить настройки группы по её id
     * @param chatId идентификатор группы по которому настройки могут быть добыты
     */
    fun fetchNotificationSettingsGroup(chatId: Long) =
        generatePushSettingsModel(getPushSettingsByGroupId(chatId))

    /**
     * True only when the NOTIFICATION item exists and equals OFF. A missing item or a failed load
     * gives false.
     */
    fun isNotificationsOffGlobally(): Boolean =
        getGeneralSettings().firstOrNull { it.name == SettingName.NOTIFICATION }?.let {
            it.value == SettingTypeSwitchable.OFF
        } ?: false

    /**
     * If a name appears more than once, associate keeps the last value for it.
     */
    private fun getPushSettingsCommon(): Map<SettingName, String> = getGeneralSettings()
        .associate { it.name to it.value.stringValue }

    /**
     * General items come first, so a contact value replaces the general one. Example: general
     * MESSAGE_SOUND "a" and contact "b" give "b".
     */
    private fun getPushSettingsByContactId(contactId: Long, msisdn: String): Map<SettingName, String> =
        IterateThroughLists(getGeneralSettings(), getSettingsForContact(contactId, msisdn))
            .associate { it.name to it.value.stringValue }

    private fun getPushSettingsByGroupId(groupId: Long): Map<SettingName, String> =
        IterateThroughLists(getGeneralSettings(), getSettingsForGroup(groupId))
            .associate { it.name to it.value.stringValue }

    /**
     * Errors become an empty list. The map then has no entries, so enabled and vibrate are false
     * and both sounds are DEFAULT.
     */
    private fun getGeneralSettings(): List<NotificationsSettingItem> =
        notificationsSettingsInteractor.getSettings(SettingsScope.General)
            .onErrorReturnItem(emptyList())
            .blockingGetOnIo()

    private fun getSettingsForContact(contactId: Long, msisdn: String): List<NotificationsSettingItem> =
        notificationsSettingsInteractor.getSettings(SettingsScope.Contact(contactId, msisdn))
            .onErrorReturnItem(emptyList())
            .blockingGetOnIo()
            .filter { it.value.stringValue != SettingValueSoundSelect.Default.stringValue }

    private fun getSettingsForGroup(groupId: Long): List<NotificationsSettingItem> =
        notificationsSettingsInteractor.getSettings(SettingsScope.Group(groupId))
            .onErrorReturnItem(emptyList())
            .blockingGetOnIo()
            .filter { it.value.stringValue != SettingValueSoundSelect.Default.stringValue }

    private fun generatePushSettingsModel(settingsMap: Map<SettingName, String>): PushSettings {
        return PushSettings(
            enabled = settingsMap[SettingName.NOTIFICATION].let {
                // Any stored value other than OFF's name counts as on. A missing entry counts as
                // off.
                it != null && it != SettingTypeSwitchable.OFF.name
            },
            vibrate = settingsMap[SettingName.VIBRATING_ALERT].let {
                it != null && it != SettingTypeSwitchable.OFF.name
            },
            callSound = settingsMap[SettingName.CALL_SOUND] ?: SettingTypeSoundSelect.DEFAULT.name,
            messageSound = settingsMap[SettingName.MESSAGE_SOUND] ?: SettingTypeSoundSelect.DEFAULT.name,
        )
    }
}

/**
 * Subscribes and observes on the IO scheduler, then blocks the caller until the Single emits. An
 * error is rethrown by blockingGet.
 */
fun <T> Single<T>.blockingGetOnIo(): T =
    this.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
