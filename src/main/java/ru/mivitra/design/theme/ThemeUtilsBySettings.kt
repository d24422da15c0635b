/*
 * Chooses an activity theme from stored general settings and the device night mode. On Android 12
 * and later it also sets the app's night mode through UiModeManager. setTheme builds a
 * ThemeSelector from a colour scheme and a text size, asks ThemeSelectUseCase for a theme resource
 * and applies it. Each setting is read once, by a lazy property that blocks on a query run on the
 * io scheduler, so the first setTheme call waits for the settings store.
 */
package ru.mivitra.design.theme

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.design.theme.api.ThemeColorScheme
import ru.mivitra.design.theme.api.ThemeSelector
import ru.mivitra.design.theme.api.ThemeTextSize
import ru.mivitra.design.theme.api.ThemeUtils
import ru.mivitra.design.theme.usecase.ThemeSelectUseCase

internal class ThemeUtilsBySettings(
    private val settingsProvider: SettingsProvider,
    private val themeSelectUseCase: ThemeSelectUseCase,
) : ThemeUtils {

    /**
     * Lazy, so each value is read once per instance and later setting changes are not seen by it.
     */
    private val isDarkThemeAutoEnabled: Boolean by lazy {
        getDarkThemeAutoSettings() == ENABLED_VALUE
    }

    private val isDarkThemeEnabled: Boolean by lazy {
        getDarkThemeSettings() == ENABLED_VALUE
    }

    /**
     * Any stored dark-theme value counts as a manual choice, not only ENABLED.
     */
    private val isThemeSpecified: Boolean by lazy {
        getDarkThemeSettings() != null
    }

    /**
     * True only when a value is stored and it is not ENABLED. A missing value gives false.
     */
    private val isLightThemeEnabled: Boolean by lazy {
        !isDarkThemeEnabled && isThemeSpecified
    }

    /**
     * A missing or non-numeric value gives DEFAULT. For example, "1" gives LARGE and "abc" gives
     * DEFAULT.
     */
    private val textSize: ThemeTextSize by lazy {
        getTextSizeSettings()?.toIntOrNull()?.let {
            ThemeTextSize.fromSizeId(it)
        } ?: ThemeTextSize.DEFAULT
    }

    override fun setTheme(activity: AppCompatActivity) {
        val configuration = activity.resources.configuration
        val themeSelector = getThemeSelector(configuration)
        activity.setTheme(themeSelectUseCase(themeSelector))
        setUiManagerDarkModeAutoForApiAtLeastS(activity)
    }

    /**
     * Create [AppCompatDelegate.getDefaultNightMode] = [AppCompatDelegate.MODE_NIGHT_AUTO]  approximately.
     * */
    private fun setUiManagerDarkModeAutoForApiAtLeastS(context: Context) {
        // setApplicationNightMode is only available from API 31, so older devices return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        context.getSystemService(Context.UI_MODE_SERVICE)
            .let { it as? UiModeManager }
            ?.let { uiModeManager ->
                when {
                    // Uses the same test as getColorScheme. When auto is not ENABLED and a value
                    // is stored, the mode is NO. Otherwise it is AUTO.
                    isDarkThemeAutoEnabled.not() && isThemeSpecified ->
                        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
                    else ->
                        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO)
                }
            }
    }

    private fun getThemeSelector(configuration: Configuration) =
        ThemeSelector(
            themeColorScheme = getColorScheme(configuration),
            themeTextSize = textSize,
        )

    private fun getColorScheme(configuration: Configuration) =
        when {
            // Manual settings apply only when auto is not ENABLED and a dark value exists. For
            // example, auto missing and dark ENABLED gives DARK, while auto ENABLED gives the
            // system mode.
            isDarkThemeAutoEnabled.not() && isThemeSpecified ->
                when {
                    isDarkThemeEnabled -> ThemeColorScheme.DARK
                    isLightThemeEnabled -> ThemeColorScheme.LIGHT
                    else -> ThemeColorScheme.DEFAULT
                }
            else ->
                colorSchemeByResourceConfiguration(configuration)
        }

    /**
     * The mask keeps only the night bits, so UI_MODE_NIGHT_UNDEFINED falls through to DEFAULT.
     */
    private fun colorSchemeByResourceConfiguration(configuration: Configuration): ThemeColorScheme =
        when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> ThemeColorScheme.DARK
            Configuration.UI_MODE_NIGHT_NO -> ThemeColorScheme.LIGHT
            else -> ThemeColorScheme.DEFAULT
        }

    private fun getDarkThemeAutoSettings(): String? =
        getSettingsValueByKey(DARK_THEME_AUTO)

    private fun getDarkThemeSettings(): String? =
        getSettingsValueByKey(DARK_THEME_ON_OFF)

    private fun getTextSizeSettings(): String? =
        getSettingsValueByKey(THEME_TEXT_SIZE)

    /**
     * blockingGet waits for the io-thread query. A null result or a null value both yield null,
     * which callers treat as unset.
     */
    private fun getSettingsValueByKey(key: String): String? =
        settingsProvider
            .getSettingByName(SettingsScope.General, key)
            .subscribeOn(Schedulers.io())
            .blockingGet()
            ?.value

}

/**
 * Compared by exact string equality, so any other stored text means not enabled.
 */
private const val ENABLED_VALUE = "ENABLED"

/**
 * Keys looked up in SettingsScope.General by getSettingsValueByKey.
 */
const val DARK_THEME_ON_OFF = "ru.mivitra.coredata.DARKTHEME_ON_OFF"

const val DARK_THEME_AUTO = "ru.mivitra.coredata.DARKTHEME_AUTO"

const val THEME_TEXT_SIZE = "ru.mivitra.coredata.THEME_TEXT_SIZE"
