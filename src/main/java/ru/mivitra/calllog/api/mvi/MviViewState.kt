package ru.mivitra.calllog.api.mvi

/**
 * Interface marker for MVI View state that is data class for MVI library.
 */
interface MviViewState
