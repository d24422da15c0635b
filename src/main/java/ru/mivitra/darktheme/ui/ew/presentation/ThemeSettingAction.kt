/*
 * Defines actions that carry a theme setting; SetThemeSetting wraps one ThemeSetting value.
 */
package ru.mivitra.darktheme.ui.ew.presentation

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ThemeSetting

sealed class ThemeSettingAction {

    class SetThemeSetting(val themeSetting: ThemeSetting): ThemeSettingAction()
}
