/*
 * Writes a default media transfer setting when the given General settings list holds none.
 */
package ru.mivitra.component.domain.interactor.settings

import io.reactivex.Completable

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem

interface MediaTransferSettingsInteractor {
    fun setDefaultTransferSettings(generalSettings: List<SettingItem>): Completable
}
