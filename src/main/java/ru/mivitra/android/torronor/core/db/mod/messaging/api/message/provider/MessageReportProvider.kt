/*
 * Declares storage of message reports: a batch update that only signals completion, a one-shot
 * read of all report references in a chat, and a live stream of one message's report references.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto

/**
 * Provides info about [MessageReport]s
 */
interface MessageReportProvider {

    fun updateMessageReports(reports: List<MessageReport>): Completable

    fun getMessageReportsForChat(chatId: Long): Single<List<MessageReportRefDto>>

    fun getMessageReportsForMessage(chatId: Long, messageId: Long): Observable<List<MessageReportRefDto>>
}
