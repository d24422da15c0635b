package ru.mivitra.torronor.dialer.common

/**
 * Результат выполнения текущего действия.
 */
interface MviResult
