/*
 * Error callback that logs the failure at debug level, not error level, under CHAT.ViewModel.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object MarkAllMessagesAsReadOnError:(Throwable)->Unit {
    override fun invoke(error: Throwable) {
        Timber.tag("CHAT.ViewModel").d("mark all messages as read error $error")
    }
}
