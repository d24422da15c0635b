/*
 * Declares a chat sync request that returns a Completable for an optional hindex and optional
 * WorkManager Data, plus listener callbacks whose bodies default to empty.
 */
package ru.mivitra.component.domain.interactor.chat.sync

import androidx.work.Data
import io.reactivex.Completable
import ru.mivitra.cmp.plib.api.chats.Chat

interface ChatSync {

    fun enqueueSyncByHindex(
        hindex: Long? = null,
        data: Data? = null
    ): Completable

    // Callbacks
    // ---------------------------------------------------
    interface Callbacks {
        companion object {
            /**
             * Built on first access; it overrides nothing, so each callback does nothing.
             */
            internal val defaultImplementation by lazy {
                object : Callbacks {

                }
            }
        }

        fun onMessagesBadgeCounterRefresh(chat: Chat) {}
        fun onChatSyncDone(savedHindex: Long) {}
        fun onChatSyncFailed(reason: Throwable) {}
    }
}
