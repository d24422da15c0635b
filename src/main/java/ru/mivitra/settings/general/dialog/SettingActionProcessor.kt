/*
 * Takes theme and font setting actions, one overload per action type, so callers dispatch by
 * static type.
 */
package ru.mivitra.settings.general.dialog

import ru.mivitra.darktheme.ui.ew.presentation.ThemeSettingAction
import ru.mivitra.settings.modules.font.font.FontSettingAction

internal interface SettingActionProcessor {

    fun processAction(action: ThemeSettingAction)

    fun processAction(action: FontSettingAction)

}
