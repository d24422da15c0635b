/*
 * Writes message reports through MessageReportDao, keeping only reports whose message the DAO
 * confirms as valid for its chat. Reads of reports for one message or a whole chat go straight to
 * the DAO.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao.MessageReportDao
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider

class DbMessageReportProvider(
    private val messageReportDao: MessageReportDao
) : MessageReportProvider {

    override fun updateMessageReports(reports: List<MessageReport>): Completable {
        val messageIds = mutableListOf<Pair<Long, Long>>()
        // fromAction runs nothing until subscription. An empty report list completes without
        // touching the DAO.
        return Completable.fromAction {
            if (reports.isNotEmpty()) {
                // One validity query is made per chat. For example, reports for chat 5 on messages
                // 1, 2 and 2 ask about [1, 2]; if the DAO returns [1], messageIds holds (5, 1) and
                // only the report on message 1 is written.
                reports
                    .groupBy { it.chatId }
                    .forEach { entry ->
                        messageIds.addAll(getMessageReportsValid(entry.key, entry.value).map { entry.key to it })
                    }
                messageReportDao.updateMessageReports(
                    reports.filter { (it.chatId to it.messageId) in messageIds }
                )
            }
        }
    }

    /**
     * Distinct ids keep duplicates out of the query. The ids the DAO returns are taken as the
     * valid ones for chatId.
     */
    private fun getMessageReportsValid(chatId: Long, messageReports: List<MessageReport>): List<Long> {
        return messageReportDao.getMessageReportValid(
            chatId,
            messageReports.map { it.messageId }.distinct()
        )
    }

    override fun getMessageReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<MessageReportRefDto>> {
        return messageReportDao.getMessageReportsForMessage(chatId, messageId)
    }

    override fun getMessageReportsForChat(chatId: Long): Single<List<MessageReportRefDto>> {
        return messageReportDao.getMessageReportsForChat(chatId)
    }
}
