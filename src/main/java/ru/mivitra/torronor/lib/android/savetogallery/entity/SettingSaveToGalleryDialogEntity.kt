package ru.mivitra.torronor.lib.android.savetogallery.entity

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemKey
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

/** Whether the advice on saving media to the gallery was shown. */
object SettingSaveToGalleryDialogEntity {

    val ENABLED = SettingItem(SettingsScope.General, SettingsItemKey.SAVE_TO_GALLERY_ADVICE_SHOWN, "ENABLED")
    val DISABLED = SettingItem(SettingsScope.General, SettingsItemKey.SAVE_TO_GALLERY_ADVICE_SHOWN, "DISABLED")
}
