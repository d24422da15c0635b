/*
 * Supplies profile-screen data for a chat scope as RxJava Singles, built on a chat data provider,
 * a settings provider and a notifications settings interactor injected through Koin. The
 * shared-files count goes straight to the chat provider, while the background URL is picked from
 * the scope's settings list. Notification state reads the general notification settings and the
 * scope's own, merges them into one name-to-value map and checks a single entry. Subclasses must
 * pass in both providers.
 */
package ru.mivitra.rbgroupchatprofile.domain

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
import ru.mivitra.notificationssettings.domain.NotificationsSettingsInteractor
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.rbgroupchatprofile.domain.provider.RbContactChatDataProvider

abstract class RbBaseProfileInteractor(
    private val chatDataProvider: RbContactChatDataProvider,
    private val settingsProvider: SettingsProvider
) : KoinComponent {

    /**
     * Resolved lazily through Koin, so a missing binding fails only when notification settings are
     * first requested.
     */
    private val notificationsSettingsInteractor by inject<NotificationsSettingsInteractor>()

    fun getChatSharedFilesCount(scope: ProfileScope): Single<Int> {
        return chatDataProvider.getChatSharedFilesCount(scope.id)
    }

    /**
     * When no setting with this name exists, the Single emits an empty string rather than an
     * error.
     */
    fun getChatBackgroundImageUrl(scope: ProfileScope) : Single<String> {
        return settingsProvider.getSettings(scope.toSettingsScope()).map { settingsItem ->
            settingsItem.find { it.name == "ru.mivitra.coredata.CHATBACKGROUND" }?.value ?: ""
        }
    }

    /**
     * Anything other than exactly OFF counts as enabled, including a missing key: if both lookups
     * fail and emit no items, the map is empty and the result is true.
     */
    fun isEnabledNotifications(scope: ProfileScope): Single<Boolean> =
        getNotificationSettings(scope.toSettingsScope())
            .map { it[SettingName.NOTIFICATION] != SettingTypeSwitchable.OFF.name }
            .subscribeOn(Schedulers.io())

    private fun getNotificationSettings(scope: SettingsScope): Single<Map<SettingName, String>> {
        val general = getNotificationGeneralSettings()
        val contact = getNotificationContactSettings(scope)
        // Contact settings come after general ones, so they override them in the map
        return Observable.concat(general, contact)
            .toMap({ it.name }, { it.value.stringValue })
            .subscribeOn(Schedulers.io())
    }

    /**
     * Errors become an empty list, so a failing general lookup still lets the contact settings
     * decide; the contact variant below does the same.
     */
    private fun getNotificationGeneralSettings(): Observable<NotificationsSettingItem> =
        notificationsSettingsInteractor.getSettings(SettingsScope.General)
            .onErrorReturnItem(listOf())
            .flatMapObservable { it.toObservable() }
            .subscribeOn(Schedulers.io())

    private fun getNotificationContactSettings(scope: SettingsScope): Observable<NotificationsSettingItem> =
        notificationsSettingsInteractor.getSettings(scope)
            .onErrorReturnItem(listOf())
            .flatMapObservable { it.toObservable() }
            .subscribeOn(Schedulers.io())
}
