/*
 * Defines the states the loading ViewModel posts: stored mode flags, the result of changing one
 * mode or all modes, and errors given as a resource id or as text.
 */
package ru.mivitra.settings.modules.loading.ui

interface LoadingViewState {
    class ErrorState(val resIdText: Int) : LoadingViewState
    class ErrorMessageState(val text: String?) : LoadingViewState
    class SetLoadingModesState(
            val mobile: Boolean = false,
            val wifi: Boolean = false,
            val roaming: Boolean = false,
            val all: Boolean = false
    ) : LoadingViewState
    class LoadingModeChangedState(val isEnabled: Boolean) : LoadingViewState
    class AllLoadingModeChangedState(val isEnabled: Boolean) : LoadingViewState
}
