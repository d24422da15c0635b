/*
 * Answers profile queries for a chat scope: the shared-file count from the chat data provider, the
 * chat background URL from stored settings, and whether notifications are on. The notification
 * check merges general settings and then scope-specific settings into one map keyed by setting
 * name, so scope values replace general ones. Each notification source turns a failure into an
 * empty list, and every settings query is subscribed on the io scheduler.
 */
package ru.mivitra.contactprofile.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable

abstract class BaseProfileInteractor(
    private val chatDataProvider: ContactChatDataProvider,
    private val settingsProvider: SettingsProvider
) : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so the container must provide a
     * NotificationsSettingsInteractor before any notification query runs.
     */
    private val notificationsSettingsInteractor: NotificationsSettingsInteractor by inject()

    fun getChatSharedFilesCount(scope: ProfileScope): Single<Int> {
        return chatDataProvider.getChatSharedFilesCount(scope.id)
    }

    fun getChatBackgroundImageUrl(scope: ProfileScope): Single<String> {
        return settingsProvider.getSettings(scope.toSettingsScope())
            .map { settingsItem ->
                settingsItem.find {
                    // Yields an empty string when no setting with this name exists in the scope.
                    it.name == "ru.mivitra.coredata.CHATBACKGROUND"
                }?.value ?: ""
            }.subscribeOn(Schedulers.io())
    }

    fun isEnabledNotifications(scope: ProfileScope): Single<Boolean> {
        return getNotificationSettings(scope.toSettingsScope())
            .map {
                // A missing NOTIFICATION entry reads as null, so notifications count as enabled
                // unless the value equals OFF's name; an empty map gives true.
                it[SettingName.NOTIFICATION] != SettingTypeSwitchable.OFF.name
            }.subscribeOn(Schedulers.io())
    }


    private fun getNotificationSettings(settingScope: SettingsScope): Single<Map<SettingName, String>> {
        // toMap keeps the last value per key and concat emits the general items first, so a
        // scope-level value overrides the general one for the same name.
        return Observable
            .concat(
                getNotificationGeneralSettings(),
                getNotificationContactSettings(settingScope)
            )
            .toMap({ it.name }) { it.value.stringValue }
            .subscribeOn(Schedulers.io())
    }


    private fun getNotificationGeneralSettings(): Observable<NotificationsSettingItem> {
        // A failed lookup contributes no items instead of failing the whole merged map.
        return notificationsSettingsInteractor.getSettings(SettingsScope.General)
            .onErrorReturnItem(emptyList())
            .flatMapObservable { it.toObservable() }
            .subscribeOn(Schedulers.io())
    }


    private fun getNotificationContactSettings(settingScope: SettingsScope): Observable<NotificationsSettingItem> {
        return notificationsSettingsInteractor.getSettings(settingScope)
            .onErrorReturnItem(emptyList())
            .flatMapObservable { it.toObservable() }
            .subscribeOn(Schedulers.io())
    }
}
