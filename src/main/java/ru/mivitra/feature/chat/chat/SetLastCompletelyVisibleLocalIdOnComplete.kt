/*
 * Completion callback that only writes a debug line under the CHAT.ViewModel tag, with no other
 * effect.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object SetLastCompletelyVisibleLocalIdOnComplete:() ->Unit {
    override fun invoke() {
        Timber.tag("CHAT.ViewModel")
                            .d("setLastCompletelyVisibleLocalId complete")
    }
}
