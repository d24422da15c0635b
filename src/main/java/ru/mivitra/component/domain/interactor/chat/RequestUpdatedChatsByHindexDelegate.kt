/*
 * Function interface that turns an hindex into an Observable stream of chats.
 */
package ru.mivitra.component.domain.interactor.chat

import io.reactivex.Observable

import ru.mivitra.cmp.plib.api.chats.Chat

internal fun interface RequestUpdatedChatsByHindexDelegate {

    operator fun invoke(hindex: Long): Observable<Chat>
}
