package ru.mivitra.torronor.dialer.common

/**
 * Состояние View.
 */
interface MviViewState
