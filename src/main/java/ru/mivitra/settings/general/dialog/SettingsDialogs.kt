/*
 * Turns theme and font setting actions into radio-list dialogs, then turns the picked item back
 * into a new action for the settings fragment. An incoming SetThemeSetting or SetFontSetting opens
 * RadioItemsDialog with the current value checked and a request code. When onDialogItemClick is
 * later called with that code, a per-setting handler maps the item index to an enum value and
 * passes a fresh action to fragment.processAction. Unhandled actions, request codes and indexes
 * throw NotImplementedError.
 */
package ru.mivitra.settings.general.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.FontSetting
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ThemeSetting
import ru.mivitra.darktheme.ui.ew.presentation.ThemeSettingAction
import ru.mivitra.settings.general.R
import ru.mivitra.settings.general.ui.SettingsFragment
import ru.mivitra.settings.modules.font.font.FontSettingAction

internal class SettingsDialogs(
    private val fragment: SettingsFragment
) : SettingActionProcessor, DialogListener {

    companion object {
        /**
         * Request codes tell apart the dialogs that produced a click; onDialogItemClick handles
         * only the theme and font codes.
         */
        const val REQUEST_CODE_THEME_SETTINGS = 601
        const val REQUEST_CODE_DOWNLOAD_SETTINGS = 602
        const val REQUEST_CODE_LINGUAGE_SETTINGS = 603
        const val REQUEST_CODE_FONT_SETTINGS = 604

        const val REQUEST_CODE_SORTING_SETTINGS = 603
    }

    // region Interface impl

    override fun processAction(action: ThemeSettingAction) {
        // Only SetThemeSetting opens a dialog; any other action subtype throws.
        when (action) {
            is ThemeSettingAction.SetThemeSetting -> selectThemeSetting(action)

            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    override fun processAction(action: FontSettingAction) {
        when (action) {
            is FontSettingAction.SetFontSetting -> selectFontSetting(action)

            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    // endregion

    // region Actions

    private fun selectFontSetting(settingAction: FontSettingAction.SetFontSetting) {
        // The current setting's itemCheckNum becomes the preselected radio index.
        // RadioItemsDialog.show catches and logs any exception while showing, so a failure here
        // only ends up in the log.
        RadioItemsDialog.show(
            fragment,
            REQUEST_CODE_FONT_SETTINGS,
            R.string.fragment_settings_font_text,
            R.array.settings_font_dialog_items,
            settingAction.fontSetting.itemCheckNum
        )
    }

    private fun selectThemeSetting(settingAction: ThemeSettingAction.SetThemeSetting) {
        RadioItemsDialog.show(
            fragment,
            REQUEST_CODE_THEME_SETTINGS,
            R.string.fragment_settings_night_theme_text,
            R.array.settings_theme_dialog_items,
            settingAction.themeSetting.itemCheckNum
        )
    }

    // endregion

    // region Dialog listeners

    override fun onDialogItemClick(
        requestCode: Int,
        itemIndex: Int,
        dialog: AppCompatDialogFragment
    ) {
        // The request code picks which index-to-setting mapping applies; for example, 601 with
        // index 2 yields SetThemeSetting(DARK). A code without a branch throws.
        when (requestCode) {
            REQUEST_CODE_THEME_SETTINGS -> onDialogRadioItemClickThemeSetting(itemIndex)
            REQUEST_CODE_FONT_SETTINGS -> onDialogRadioItemClickFontSetting(itemIndex)

            else -> throw NotImplementedError("A request code is not implemented: $requestCode")
        }
    }

    /**
     * Hands the chosen setting back to the fragment, which receives the same action type this
     * class opens dialogs for.
     */
    private fun processActionUpstream(action: ThemeSettingAction) {
        fragment.processAction(action)
    }

    private fun processActionUpstream(action: FontSettingAction) {
        fragment.processAction(action)
    }

    /**
     * Indexes are positions in the radio list built from settings_theme_dialog_items, so
     * reordering that array changes which setting each click selects. Any index past 2 throws.
     */
    private fun onDialogRadioItemClickThemeSetting(which: Int) {
        when (which) {
            0 -> processActionUpstream(ThemeSettingAction.SetThemeSetting(ThemeSetting.AUTO))
            1 -> processActionUpstream(ThemeSettingAction.SetThemeSetting(ThemeSetting.LIGHT))
            2 -> processActionUpstream(ThemeSettingAction.SetThemeSetting(ThemeSetting.DARK))

            else -> throw NotImplementedError("An item index is not implemented: $which")
        }
    }

    /**
     * Only two font choices exist here: index 0 gives NORMAL and index 1 gives LARGE. Any other
     * index throws.
     */
    private fun onDialogRadioItemClickFontSetting(which: Int) {
        when (which) {
            0 -> processActionUpstream(FontSettingAction.SetFontSetting(FontSetting.NORMAL))
            1 -> processActionUpstream(FontSettingAction.SetFontSetting(FontSetting.LARGE))

            else -> throw NotImplementedError("An item index is not implemented: $which")
        }
    }

    // endregion

}
