package ru.mivitra.torronor.lib.android.savetogallery.entity

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemKey
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

/** Whether received media is saved to the gallery. */
object SettingSaveToGalleryEntity {

    val ENABLED = SettingItem(SettingsScope.General, SettingsItemKey.SAVE_TO_GALLERY_ON_OFF, "ENABLED")
    val DISABLED = SettingItem(SettingsScope.General, SettingsItemKey.SAVE_TO_GALLERY_ON_OFF, "DISABLED")
}
