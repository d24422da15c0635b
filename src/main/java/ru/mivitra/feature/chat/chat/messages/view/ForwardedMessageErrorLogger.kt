/*
 * Logs any throwable passed to it at error level through Timber.
 */
package ru.mivitra.feature.chat.chat.messages.view

import timber.log.Timber

private object ForwardedMessageErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
