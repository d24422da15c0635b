/*
 * Error sink with an empty body, so a failure leaves no log trace.
 */
package ru.mivitra.feature.chat.chat

internal object ResetLastQuotedMessageOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        // errors are ignored
    }
}
