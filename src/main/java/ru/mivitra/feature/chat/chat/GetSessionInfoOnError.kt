/*
 * Error callback that records the throwable in the error log, then lets it go.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetSessionInfoOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
                Timber.e(error)
            }
}
