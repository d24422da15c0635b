/*
 * Declares what the multi-item viewer needs from message storage: one image message, the next or
 * previous image message relative to a given message id, and a chat's image message ids.
 */
package ru.mivitra.feature.multiitemviewer.domain

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface InternalMessageInteractor {

    fun getImageMessage(chatId: Long, messageId: Long): Single<Message>

    fun getImageMessageNext(chatId: Long, messageId: Long): Single<Message>

    fun getImageMessagePrev(chatId: Long, messageId: Long): Single<Message>

    fun getImageMessageIndexList(chatId: Long): Observable<List<Long>>

}
