/*
 * Fetches chats updated since a history index and emits fresh info for those not yet synced. The
 * backend's id and history index pairs are written through ChatSyncDao, which returns the entries
 * still needing sync. Each entry is then fetched with chatGetInfo.
 */
package ru.mivitra.android.torronor.app.domain.messaging.chat.sync

import io.reactivex.Observable

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatSyncIndices
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.chat.RequestUpdatedChatsByHindexDelegate

class RequestUpdatedChatsByHindexDelegateActual(
    private val chatService: TorronorBackend.ChatService,
    private val chatSyncDao: ChatSyncDao
) : RequestUpdatedChatsByHindexDelegate {

    override fun invoke(hindex: Long): Observable<Chat> {
        return chatService.chatsGetUpdatedChatHindices(hindex)
            .flatMapObservable { chats ->
                val chatIndices = chats.map { ChatSyncIndices(it.id, it.historyIndex) }
                // Nothing is emitted if the DAO returns an empty list; the stream then just
                // completes.
                chatSyncDao.updateAndGetNotSyncedChatListAsSingle(chatIndices)
                    .flattenAsObservable { it }
            }
            .flatMap({ chatIndex ->
                chatService.chatGetInfo(chatIndex.chatId)
                    .toObservable()
                    .onErrorResumeNext(Observable.empty())
                    .map { it.apply { historyIndex = chatIndex.historyIndex } }
            }, 8)
    }

}
