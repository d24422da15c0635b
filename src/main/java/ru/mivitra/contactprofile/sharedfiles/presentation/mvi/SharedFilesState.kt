/*
 * Screen state for shared files; defaults to not loading, an empty list and no error.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation.mvi

import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile

internal data class SharedFilesState(
    val isLoading: Boolean = false,
    val payload: List<SharedFile> = listOf(),
    val error: Throwable? = null
)
