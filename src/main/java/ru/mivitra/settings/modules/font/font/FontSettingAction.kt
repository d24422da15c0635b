/*
 * Declares one action, SetFontSetting, which carries the FontSetting to apply.
 */
package ru.mivitra.settings.modules.font.font

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.FontSetting

public sealed class FontSettingAction {
    public class SetFontSetting(public val fontSetting: FontSetting) : FontSettingAction()
}
