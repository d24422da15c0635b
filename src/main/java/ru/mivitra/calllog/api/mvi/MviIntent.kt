package ru.mivitra.calllog.api.mvi

/**
 * Interface marker for MVI Intent that is sealed class for MVI library.
 *
 */
interface MviIntent
