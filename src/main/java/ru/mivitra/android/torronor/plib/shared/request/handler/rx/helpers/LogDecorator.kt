package ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers

/**
 * Gives the request handler's log lines their tag and text.
 */
interface LogDecorator {
    val tag: String
    fun logMessage(value: Any?): String
}
