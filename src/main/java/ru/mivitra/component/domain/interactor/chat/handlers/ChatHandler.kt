package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable

/**
 * General chat handler interface.
 */
interface ChatHandler<ChatType> {
    /**
     * Updates the data about [remoteChat] in the database.
     */
    fun update(remoteChat: ChatType): Completable
}
