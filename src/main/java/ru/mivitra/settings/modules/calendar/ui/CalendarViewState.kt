/*
 * Screen states the view model posts and the fragment renders; because the interface is sealed,
 * render's when covers every case without an else branch.
 */
package ru.mivitra.settings.modules.calendar.ui

sealed interface CalendarViewState {
    class LoadingState : CalendarViewState
    class ErrorState(val resIdText: Int) : CalendarViewState
    class ErrorMessageState(val text: String?) : CalendarViewState
    class CurrentRegistrationDataLoadedState(
        val login: String,
        val password: String
    ) : CalendarViewState
    object CloseSettingsState : CalendarViewState
}
