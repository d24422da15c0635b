/*
 * Error callback that logs the throwable at error level without rethrowing it.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetChatOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
