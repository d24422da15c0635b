/*
 * Error callback that logs the throwable at error level and rethrows nothing.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetLastEditMessageOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
