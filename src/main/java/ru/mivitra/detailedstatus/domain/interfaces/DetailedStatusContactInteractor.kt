/*
 * Declares reactive reads of per-contact delivery reports for messages, keyed by chat and message
 * ids. Per-message report queries are Observables that may emit repeatedly, while the send
 * timestamp and chat-wide reports are Singles that resolve once.
 */
package ru.mivitra.detailedstatus.domain.interfaces

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto
import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem

interface DetailedStatusContactInteractor {
    fun getSentMessageTimeStamp(chatId: Long, messageId: Long): Single<Long>

    fun getMessageReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<MessageReportRefDto>>

    fun getMessageMappedReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<DetailedStatusContactItem>>

    fun getMessageReportsForChat(
        chatId: Long
    ): Single<List<MessageReportRefDto>>
}
