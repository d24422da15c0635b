/*
 * Declares how a chat's message states are synced: from a StatusSyncDto, from a Chat, or one state
 * kind at a time.
 */
package ru.mivitra.component.domain.interactor.message

import io.reactivex.Completable

import ru.mivitra.cmp.plib.api.chats.Chat

interface MessageStatusSyncInteractor {

    fun syncState(
        statusSyncDto: StatusSyncDto
    ): Completable

    fun syncState(
        chat: Chat
    ): Completable

    /**
     * The final, deleted and read variants share one shape: a chat id, the highest message index,
     * and the backend count next to the local database count.
     */
    fun syncFinalState(
        chatId: Long,
        maxMessageIndex: Long,
        cntBkend: Long,
        cntDb: Long
    ): Completable

    fun syncDeletedState(
        chatId: Long,
        maxMessageIndex: Long,
        cntBkend: Long,
        cntDb: Long
    ): Completable

    fun syncReadState(
        chatId: Long,
        maxMessageIndex: Long,
        cntBkend: Long,
        cntDb: Long
    ): Completable
}
