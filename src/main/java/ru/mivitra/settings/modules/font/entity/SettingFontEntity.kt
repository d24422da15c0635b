/*
 * Defines the two stored values of the text size setting in the general scope; both share one name
 * and differ only in value, the theme text size's sizeId as text.
 */
package ru.mivitra.settings.modules.font.entity

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.design.theme.api.ThemeTextSize

internal object SettingFontEntity {

    val NORMAL_FONT = SettingItem(
        scope = SettingsScope.General,
        name = "ru.mivitra.coredata.THEME_TEXT_SIZE",
        value = ThemeTextSize.NORMAL.sizeId.toString()
    )

    val LARGE_FONT = SettingItem(
        scope = SettingsScope.General,
        name = "ru.mivitra.coredata.THEME_TEXT_SIZE",
        value = ThemeTextSize.LARGE.sizeId.toString()
    )
}
