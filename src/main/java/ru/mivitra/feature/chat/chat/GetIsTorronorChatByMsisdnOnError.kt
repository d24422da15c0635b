/*
 * Error callback that records the throwable in the error log without rethrowing it.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object GetIsTorronorChatByMsisdnOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
            Timber.e(error)
        }
}
