package ru.mivitra.calllog.api.mvi

/**
 * Interface marker for MVI Result that is sealed class for MVI library.
 *
 */
interface MviResult
