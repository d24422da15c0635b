package ru.mivitra.torronor.dialer.common

/**
 * Интент.
 */
interface MviIntent
