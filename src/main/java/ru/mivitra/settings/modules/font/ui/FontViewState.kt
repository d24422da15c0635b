/*
 * Screen states for font settings; FontViewModel posts ErrorMessageState, SetFontModesState and
 * LargeFontModeChangedState.
 */
package ru.mivitra.settings.modules.font.ui

interface FontViewState {

    class ErrorState(val resIdText: Int) : FontViewState

    class ErrorMessageState(val text: String?) : FontViewState

    class SetFontModesState(val isLargeFont: Boolean = false) : FontViewState

    class LargeFontModeChangedState(val isEnabled: Boolean) : FontViewState
}
