/*
 * Models the three outcomes of a shared-files load: started, succeeded with the file list, or
 * failed with its error.
 */
package ru.mivitra.rbsharedfiles.ui.mvi

import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile

internal sealed class RbSharedFilesAction {

    object FilesLoadingStarted : RbSharedFilesAction()

    class FilesLoadingSucceed(val payload: List<RbSharedFile>) : RbSharedFilesAction()

    class FilesLoadingFailed(val error: Throwable) : RbSharedFilesAction()
}
