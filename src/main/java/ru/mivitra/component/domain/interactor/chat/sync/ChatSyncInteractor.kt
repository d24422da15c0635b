package ru.mivitra.component.domain.interactor.chat.sync

import io.reactivex.Completable

/**
 * Brings the local chats up to date with the backend.
 */
interface ChatSyncInteractor {

    /**
     * Updates every chat changed since [hindex]; null means since the saved chats-list hindex.
     */
    fun updateAllChatsByHindex(hindex: Long?): Completable
}
