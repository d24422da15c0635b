package ru.mivitra.torronor.dialer.common

/**
 * Actions (команды) для View.
 */
interface MviAction
