package ru.mivitra.darktheme.domain

/**
 * Слушатель событий смены темы
 */
interface ChangeThemeInterface {
    /**
     * Carries no theme state, so implementers read the current settings themselves.
     */
    fun onThemeChanged()
}
