/*
 * Completion callback that writes one debug line under the CHAT.ViewModel tag.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object MarkAllMessagesAsReadOnComplete:() ->Unit {
    override fun invoke() {
        Timber.tag("CHAT.ViewModel").d("mark all messages as read completed")
    }
}
