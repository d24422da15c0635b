/*
 * Lists what the blocking screen can show: a full user list, an error as raw text or as a string
 * resource, the position of a removed row, or loading.
 */
package ru.mivitra.settings.modules.blocking.ui.ew.ui

import androidx.annotation.StringRes
import ru.mivitra.settings.modules.blocking.ui.ew.ui.item.ContactModel

sealed interface BlockingViewState {
    class DataState(val users: List<ContactModel>) : BlockingViewState
    class ErrorMessageState(val text: String?) : BlockingViewState
    class ErrorState(@StringRes val resIdText: Int) : BlockingViewState
    class RemovedUserState(val position: Int) : BlockingViewState
    class LoadingState : BlockingViewState
}
