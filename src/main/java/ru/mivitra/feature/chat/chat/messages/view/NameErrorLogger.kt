/*
 * Logs each throwable it receives at error level through Timber.
 */
package ru.mivitra.feature.chat.chat.messages.view

import timber.log.Timber

private object NameErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
