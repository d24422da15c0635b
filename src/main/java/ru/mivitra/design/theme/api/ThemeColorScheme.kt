/*
 * Colour scheme choices, each with a numeric scheme id.
 */
package ru.mivitra.design.theme.api

enum class ThemeColorScheme(val schemeId: Int) {
    DEFAULT(0), LIGHT(1), DARK(2)
}
