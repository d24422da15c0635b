/*
 * Holds every state BlockingViewModel posts: loaded contacts, progress, an error as a string
 * resource or as nullable message text, and the list position of a removed row.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui

import androidx.annotation.StringRes

import ru.mivitra.settings.modules.blocking.ui.chigap.ui.item.ContactModel

sealed interface ContactsViewState {

    class DataState(val users: List<ContactModel>) : ContactsViewState

    class LoadingState : ContactsViewState

    class ErrorState(@StringRes val resIdText: Int) : ContactsViewState

    class ErrorMessageState(val text: String?) : ContactsViewState

    class RemovedUserState(val position: Int) : ContactsViewState
}
