/*
 * Error callback that logs the throwable at error level, then lets it go.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetGroupParticipantsOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
