/*
 * Actions produced by SharedFilesViewModel.act and consumed by its reduce: load started, files
 * loaded, or load failed.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation.mvi

import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile

internal sealed class SharedFilesAction {
    object FilesLoadingStarted : SharedFilesAction()
    class FilesLoadingSucceed(val payload: List<SharedFile>) : SharedFilesAction()
    class FilesLoadingFailed(val error: Throwable) : SharedFilesAction()
}
