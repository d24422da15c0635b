/*
 * Completion callback that only writes a debug line under the CHAT.ViewModel tag.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object MarkMessageAsReadOnComplete:() ->Unit {
    override fun invoke() {
        Timber.tag("CHAT.ViewModel")
                            .d("markMessageAsRead for message complete")
    }
}
