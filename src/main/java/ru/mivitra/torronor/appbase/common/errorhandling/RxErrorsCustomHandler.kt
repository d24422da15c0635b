/*
 * Contract for the handlers that RxUncaughtErrorsConsumer tries in order; handle returns true to
 * claim the error.
 */
package ru.mivitra.torronor.appbase.common.errorhandling

interface RxErrorsCustomHandler {

    val isRelease get() = true

    fun canHandle(t: Throwable): Boolean = false

    fun handle(t: Throwable): Boolean
}
