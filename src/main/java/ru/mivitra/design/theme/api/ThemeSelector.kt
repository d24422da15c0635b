/*
 * Pairs a colour scheme with a text size to identify a theme.
 */
package ru.mivitra.design.theme.api

data class ThemeSelector(
    val themeColorScheme: ThemeColorScheme,
    val themeTextSize: ThemeTextSize,
)
