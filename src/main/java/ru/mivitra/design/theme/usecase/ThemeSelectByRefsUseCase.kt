/*
 * Turns a color scheme and text size into an integer theme id by looking the pair up in the
 * supported theme table. When the exact pair is missing, it tries the same scheme with default
 * text size, then the default scheme with default size, and finally returns 0.
 */
package ru.mivitra.design.theme.usecase

import ru.mivitra.design.theme.api.SupportedThemeRefs
import ru.mivitra.design.theme.api.ThemeColorScheme
import ru.mivitra.design.theme.api.ThemeSelector
import ru.mivitra.design.theme.api.ThemeTextSize
import timber.log.Timber

class ThemeSelectByRefsUseCase(
    private val supportedThemeRefs: SupportedThemeRefs
): ThemeSelectUseCase {
    /**
     * Delegates to the two-argument form, then logs the chosen id at warning level under the
     * THEME/S tag.
     */
    override fun invoke(themeSelector: ThemeSelector): Int {
        return invoke(
            themeColorScheme = themeSelector.themeColorScheme,
            themeTextSize = themeSelector.themeTextSize
        ).also {
            Timber.tag("THEME/S").w("id = $it")
        }
    }

    override fun invoke(
        themeColorScheme: ThemeColorScheme,
        themeTextSize: ThemeTextSize
    ): Int {
        val selector = ThemeSelector(
            themeColorScheme = themeColorScheme,
            themeTextSize = themeTextSize
        )
        val id = supportedThemeRefs.themes[selector]
        if (id != null) return id
        // For example, if a scheme has no entry for a larger text size but has a DEFAULT-size
        // entry, that id is returned; 0 comes back only when even DEFAULT/DEFAULT is absent.
        return tryPreferColorScheme(themeColorScheme)
            ?: tryDefault()
            ?: 0
    }

    private fun tryPreferColorScheme(themeColorScheme: ThemeColorScheme): Int? {
        val selector = ThemeSelector(
            themeColorScheme = themeColorScheme,
            themeTextSize = ThemeTextSize.DEFAULT
        )
        return supportedThemeRefs.themes[selector]
    }

    private fun tryDefault(): Int? {
        val selector = ThemeSelector(
            themeColorScheme = ThemeColorScheme.DEFAULT,
            themeTextSize = ThemeTextSize.DEFAULT
        )
        return supportedThemeRefs.themes[selector]
    }
}
