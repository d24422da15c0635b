/*
 * State for the shared-files screen; the defaults describe an idle screen with no files and no
 * error.
 */
package ru.mivitra.rbsharedfiles.ui.mvi

import ru.mivitra.rbsharedfiles.domain.di.RbBaseSharedFilesState
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile

internal data class RbSharedFilesState(
    override val isLoading: Boolean = false,
    val payload: List<RbSharedFile> = emptyList(),
    val error: Throwable? = null
) : RbBaseSharedFilesState
