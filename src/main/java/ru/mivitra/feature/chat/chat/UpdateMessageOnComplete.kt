/*
 * Completion callback that writes one untagged debug line and does nothing else.
 */
package ru.mivitra.feature.chat.chat

import timber.log.Timber

internal object UpdateMessageOnComplete:() ->Unit {
    override fun invoke() {
        Timber.d("updateMessage() -> onComplete")
    }
}
