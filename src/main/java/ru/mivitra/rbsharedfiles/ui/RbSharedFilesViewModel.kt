/*
 * Loads the shared files of one profile scope and keeps the screen state in step with that load.
 * act maps the load intent to a stream that first emits a started action, then a succeeded action
 * for each result from the interactor, and ends with a failed action in place of an error. reduce
 * applies each action to a copy of the previous state.
 */
package ru.mivitra.rbsharedfiles.ui

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbsharedfiles.domain.RbSharedFilesInteractor
import ru.mivitra.rbsharedfiles.ui.mvi.RbSharedFilesAction
import ru.mivitra.rbsharedfiles.ui.mvi.RbSharedFilesIntent
import ru.mivitra.rbsharedfiles.ui.mvi.RbSharedFilesState
import ru.mivitra.shared.android.mvi.rx.MviViewModel

internal class RbSharedFilesViewModel(
    private val interactor: RbSharedFilesInteractor,
    private val scope: ProfileScope,
) : MviViewModel<RbSharedFilesIntent, RbSharedFilesAction, RbSharedFilesState, Nothing>(RbSharedFilesState()) {

    override fun act(state: RbSharedFilesState, intent: RbSharedFilesIntent): Observable<RbSharedFilesAction> = when (intent) {
        RbSharedFilesIntent.LoadSharedFiles -> interactor.getSharedFiles(scope)
            .asFlowSource(RbSharedFilesIntent.LoadSharedFiles::class)
            .map<RbSharedFilesAction> { RbSharedFilesAction.FilesLoadingSucceed(it) }
            .startWith(RbSharedFilesAction.FilesLoadingStarted)
            .onErrorReturn { error ->
                RbSharedFilesAction.FilesLoadingFailed(error)
            }
    }

    override fun reduce(oldState: RbSharedFilesState, action: RbSharedFilesAction): RbSharedFilesState = when (action) {
        is RbSharedFilesAction.FilesLoadingSucceed -> oldState.copy(
            isLoading = false,
            payload = action.payload,
        )
        // Clears the previous error so that a repeated load shows none, while the old payload
        // stays until a success replaces it.
        RbSharedFilesAction.FilesLoadingStarted -> oldState.copy(
            isLoading = true,
            error = null,
        )
        is RbSharedFilesAction.FilesLoadingFailed -> oldState.copy(
            isLoading = false,
            error = action.error,
        )
    }
}
