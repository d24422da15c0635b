/*
 * Loads the profile's shared files on a LoadSharedFiles intent and folds the resulting actions
 * into SharedFilesState. act turns the interactor's result stream for the given scope into
 * actions. reduce applies each action to the previous state, starting from a default state that is
 * empty and not loading.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.sharedfiles.domain.SharedFilesInteractor
import ru.mivitra.contactprofile.sharedfiles.presentation.mvi.SharedFilesAction
import ru.mivitra.contactprofile.sharedfiles.presentation.mvi.SharedFilesIntent
import ru.mivitra.contactprofile.sharedfiles.presentation.mvi.SharedFilesState
import ru.mivitra.shared.android.mvi.rx.MviViewModel

internal class SharedFilesViewModel(
    private val interactor: SharedFilesInteractor,
    private val scope: ProfileScope
) : MviViewModel<SharedFilesIntent, SharedFilesAction, SharedFilesState, Nothing>(SharedFilesState()) {
    /**
     * Emits FilesLoadingStarted first, then one FilesLoadingSucceed for each list the interactor
     * emits. An error becomes a FilesLoadingFailed action instead of an error on the stream, so
     * the failure ends up in the state.
     */
    override fun act(state: SharedFilesState, intent: SharedFilesIntent): Observable<SharedFilesAction> = when (intent) {
        is SharedFilesIntent.LoadSharedFiles -> interactor.getSharedFiles(scope)
            .asFlowSource(SharedFilesIntent.LoadSharedFiles::class)
            .map { SharedFilesAction.FilesLoadingSucceed(it) as SharedFilesAction }
            .startWith(SharedFilesAction.FilesLoadingStarted)
            .onErrorReturn(SharedFilesAction::FilesLoadingFailed)
    }

    override fun reduce(oldState: SharedFilesState, action: SharedFilesAction): SharedFilesState = when (action) {
        // Clearing error here is what hides an earlier failure once a new load starts, because the
        // success branch never resets it. The old payload stays visible while loading.
        SharedFilesAction.FilesLoadingStarted -> oldState.copy(isLoading = true, error = null)
        is SharedFilesAction.FilesLoadingSucceed -> oldState.copy(isLoading = false, payload = action.payload)
        is SharedFilesAction.FilesLoadingFailed -> oldState.copy(isLoading = false, error = action.error)
    }
}
