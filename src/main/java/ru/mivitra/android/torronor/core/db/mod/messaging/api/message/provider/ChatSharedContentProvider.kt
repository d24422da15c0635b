/*
 * Declares reads of a chat's shared messages: three live streams for different content kinds, each
 * with an optional search string, one unfiltered stream, and a one-shot fetch of a chosen subset
 * by ID.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Provides shared content of the specified chat
 */
interface ChatSharedContentProvider {

    fun getMediaContents(chatId: Long, search: String = ""): Observable<List<Message>>

    fun getLinkContents(chatId: Long, search: String = ""): Observable<List<Message>>

    fun getDocContents(chatId: Long, search: String = ""): Observable<List<Message>>

    fun getSharedContents(chatId: Long): Observable<List<Message>>

    /**
     * Returns a Single, so it gives one list rather than a stream of updates.
     */
    fun getSelectedSharedContent(chatId: Long, selectedIds: Set<Long>): Single<List<Message>>
}
