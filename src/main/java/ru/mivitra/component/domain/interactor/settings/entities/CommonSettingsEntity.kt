/*
 * Marker item in the General scope. When it is stored, DefaultSettingsInteractor treats the
 * defaults as already created and skips setup.
 */
package ru.mivitra.component.domain.interactor.settings.entities

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

object CommonSettingsEntity {
    val DEFAULT_SETTINGS_CREATED = SettingItem(
        SettingsScope.General,
        "ru.mivitra.coredata.DEFAULT_SETTINGS",
        "1"
    )
}
