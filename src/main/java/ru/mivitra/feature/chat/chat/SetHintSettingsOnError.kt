/*
 * Error sink whose empty body drops the throwable without logging or rethrowing.
 */
package ru.mivitra.feature.chat.chat

internal object SetHintSettingsOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        // errors are ignored
    }
}
