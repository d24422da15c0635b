/*
 * Error callback that logs the throwable's text at debug level under CHAT.ViewModel, then swallows
 * it.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object MarkMessageAsReadOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("CHAT.ViewModel")
                                .d("markMessageAsRead for message error : $error")
    }
}
