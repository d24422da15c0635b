/*
 * Error callback that logs the throwable at error level; no retry or rethrow follows.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetLastTypingTextOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
                        Timber.e(error)
                    }
}
