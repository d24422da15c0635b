/*
 * Error callback that logs the throwable at debug level under CHAT.ViewModel and does not rethrow
 * it.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object SetLastCompletelyVisibleLocalIdOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("CHAT.ViewModel").d("setLastCompletelyVisibleLocalId error : $error")
    }
}
