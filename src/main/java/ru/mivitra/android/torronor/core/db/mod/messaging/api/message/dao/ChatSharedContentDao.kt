/*
 * Declares chat-scoped message queries: a stream for all shared content, three streams by category
 * with an optional search argument, and a one-shot selection by ids.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface ChatSharedContentDao {
    fun getSharedContents(chatId: Long): Observable<List<Message>>

    fun getMediaContents(chatId: Long, search: String = ""): Observable<List<Message>>
    fun getDocContents(chatId: Long, search: String = ""): Observable<List<Message>>
    fun getLinkContents(chatId: Long, search: String = ""): Observable<List<Message>>
    /**
     * A Single, so it yields one list rather than a stream.
     */
    fun getSelectedSharedContent(chatId: Long, selectedIds: Set<Long>): Single<List<Message>>
}
