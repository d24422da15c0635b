/*
 * Runs first-start settings setup. It reads the General settings on an io thread and stops if the
 * DEFAULT_SETTINGS_CREATED marker is present. Otherwise it seeds the media transfer default and
 * then stores the marker.
 */
package ru.mivitra.component.domain.interactor.settings.impl

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.component.domain.interactor.settings.MediaTransferSettingsInteractor
import ru.mivitra.component.domain.interactor.settings.SettingsInteractor
import ru.mivitra.component.domain.interactor.settings.entities.CommonSettingsEntity

import timber.log.Timber

class DefaultSettingsInteractor(
    private val settingsProvider: SettingsProvider,
    private val mediaTransferSettingsInteractor: MediaTransferSettingsInteractor
) : SettingsInteractor {

    override fun setDefaultSettings(): Completable =
        settingsProvider
            .getSettings(SettingsScope.General)
            .doOnSubscribe {
                Timber.tag("SETTINGS").d("in setDefaultSettings()")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .filter {
                it.contains(CommonSettingsEntity.DEFAULT_SETTINGS_CREATED).not()
            }
            .flatMapCompletable { generalSettings ->
                mediaTransferSettingsInteractor
                    .setDefaultTransferSettings(generalSettings)
                    .doOnComplete {
                        Timber.tag("SETTINGS").d("Default settings created.")
                    }
                    .andThen(settingsProvider.setSetting(CommonSettingsEntity.DEFAULT_SETTINGS_CREATED))
            }
}
