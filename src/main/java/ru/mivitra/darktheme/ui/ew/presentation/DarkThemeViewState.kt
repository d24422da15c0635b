/*
 * Defines the states the dark-theme view model posts: loaded mode flags, a toggle result, and
 * errors given by resource id or by message text.
 */
package ru.mivitra.darktheme.ui.ew.presentation

interface DarkThemeViewState {

    class SetDarkThemeModesState(
        val darkThemeOnOff: Boolean = false,
        val darkThemeAuto: Boolean = false
    ) : DarkThemeViewState

    class ErrorState(val resIdText: Int) : DarkThemeViewState

    class ErrorMessageState(val text: String?) : DarkThemeViewState
    class DarkThemeModeChangedState(val isEnabled: Boolean) : DarkThemeViewState
}
