/*
 * Marker type with no members; MviView's render state type must implement it.
 */
package ru.mivitra.incall.common.mvi

interface MviViewState
