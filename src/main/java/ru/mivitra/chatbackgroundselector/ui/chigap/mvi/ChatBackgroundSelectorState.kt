/*
 * Holds the selector's immutable screen state; the defaults mean nothing is loading or saving,
 * there are no backgrounds, and there is no error.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.mvi

import ru.mivitra.chatbackgroundselector.domain.di.BaseState

internal data class ChatBackgroundSelectorState(
    override val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val payload: List<String> = emptyList(),
    val currentBackground: String = "",
    val error: Throwable? = null
): BaseState
