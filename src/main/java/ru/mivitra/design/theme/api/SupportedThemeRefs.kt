/*
 * Maps each theme selector to its theme resource id.
 */
package ru.mivitra.design.theme.api

interface SupportedThemeRefs {
    val themes: Map<ThemeSelector, Int>
}
