/*
 * Error callback that writes the throwable to the error log and swallows it.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetLastQuotedMessageOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
