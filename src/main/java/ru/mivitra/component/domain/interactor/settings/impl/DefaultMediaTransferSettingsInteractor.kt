/*
 * Seeds a Wi-Fi-only media transfer default when the supplied General settings contain no transfer
 * switch at all. A lazy Maybe scans the given list and either emits a value or completes empty.
 * Only an emitted value leads to a write through SettingsProvider.
 */
package ru.mivitra.component.domain.interactor.settings.impl

import io.reactivex.Completable
import io.reactivex.Maybe

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.component.domain.interactor.settings.MediaTransferSettingsInteractor
import ru.mivitra.component.domain.interactor.settings.entities.SettingLoadingEntity

import timber.log.Timber

class DefaultMediaTransferSettingsInteractor(
    private val settingsProvider: SettingsProvider
) : MediaTransferSettingsInteractor {

    override fun setDefaultTransferSettings(generalSettings: List<SettingItem>): Completable =
        Maybe
            .fromCallable {
                Timber.tag(TAG).d("Looking if there is no media transfer settings yet.")
                // Any name with the GROUP prefix counts, so even a stored MOBILE_DISABLED item
                // stops the default from being written. The list scanned is the snapshot passed in
                // and is not reread.
                val mediaTransferSetting = generalSettings
                    .asSequence()
                    .map(SettingItem::name)
                    .firstOrNull {
                        it.startsWith(SettingLoadingEntity.GROUP)
                    }
                // A null result completes the Maybe empty, so existing settings are kept
                if (mediaTransferSetting != null) {
                    null
                } else {
                    Timber.tag(TAG).d("Media transfer not found, continue with setup defaults.")
                    true
                }
            }
            .flatMapCompletable {
                Timber.tag(TAG).d("Set default media transfer to WIFI only.")
                settingsProvider.setSetting(SettingLoadingEntity.WIFI_ENABLED)
            }

    private companion object {
        private const val TAG = "SETTINGS"
    }
}
