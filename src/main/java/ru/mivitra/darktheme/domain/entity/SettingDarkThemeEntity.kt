/*
 * Four General-scope setting items, an ENABLED and a DISABLED value for each of two keys: one for
 * the manual on/off switch and one for the time-based mode.
 */
package ru.mivitra.darktheme.domain.entity

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

/**
 * Сущность настройки.
 */
@Suppress("PropertyName")
object SettingDarkThemeEntity {

    /**
     * The templates only join string literals, so the key is the same constant text on every
     * access.
     */
    val DARKTHEME_ENABLED = SettingItem(SettingsScope.General, "${"ru"}.${"mivitra"}.${"coredata"}.DARKTHEME_ON_OFF", "ENABLED")
    val DARKTHEME_DISABLED= SettingItem(SettingsScope.General, "${"ru"}.${"mivitra"}.${"coredata"}.DARKTHEME_ON_OFF", "DISABLED")

    val AUTO_DARKTHEME_ENABLED = SettingItem(SettingsScope.General, "${"ru"}.${"mivitra"}.${"coredata"}.DARKTHEME_AUTO", "ENABLED")
    val AUTO_DARKTHEME_DISABLED= SettingItem(SettingsScope.General, "${"ru"}.${"mivitra"}.${"coredata"}.DARKTHEME_AUTO", "DISABLED")

}
