/*
 * Supplies the theme lookup table, rebuilt as a new anonymous object on each request; its one
 * entry maps the default color scheme with the default text size to the LightTheme_Normal style,
 * so any other selector finds no entry in the map.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.R
import org.koin.dsl.module
import ru.mivitra.design.theme.api.SupportedThemeRefs
import ru.mivitra.design.theme.api.ThemeColorScheme
import ru.mivitra.design.theme.api.ThemeSelector
import ru.mivitra.design.theme.api.ThemeTextSize

val themeUtilsSupportedThemeRefsModule = module {
    factory<SupportedThemeRefs> {
        object : SupportedThemeRefs {
            override val themes: Map<ThemeSelector, Int> = mapOf(
                ThemeSelector(
                    themeColorScheme = ThemeColorScheme.DEFAULT,
                    themeTextSize = ThemeTextSize.DEFAULT,
                ) to R.style.LightTheme_Normal
            )
        }
    }
}
