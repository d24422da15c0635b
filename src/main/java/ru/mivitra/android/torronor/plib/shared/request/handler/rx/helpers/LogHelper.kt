/*
 * Supplies an optional request-id string and log decorator, both null by default.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers

interface LogHelper {
    val ridString: String?
        get() = null
    val logDecorator: LogDecorator?
        get() = null
}
