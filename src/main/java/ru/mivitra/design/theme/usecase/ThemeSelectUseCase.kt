/*
 * Declares the contract for turning a theme selector, or its color scheme and text size given
 * separately, into an integer theme id.
 */
package ru.mivitra.design.theme.usecase

import ru.mivitra.design.theme.api.ThemeColorScheme
import ru.mivitra.design.theme.api.ThemeSelector
import ru.mivitra.design.theme.api.ThemeTextSize

interface ThemeSelectUseCase {

    operator fun invoke(themeSelector: ThemeSelector): Int

    operator fun invoke(
        themeColorScheme: ThemeColorScheme,
        themeTextSize: ThemeTextSize
    ): Int
}
