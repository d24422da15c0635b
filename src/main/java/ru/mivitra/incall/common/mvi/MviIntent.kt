/*
 * Marker type with no members; MviView's intent type parameter must implement it.
 */
package ru.mivitra.incall.common.mvi

interface MviIntent
