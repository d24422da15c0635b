/*
 * Room access for message_report rows. It reads reports per chat, joins them to message to pair
 * each report's message_id with that message's status and calDate, and inserts new reports.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto

@Dao
interface MessageReportDao {

    @Query("SELECT * FROM message_report WHERE chatId = :chatId")
    fun getMessageReports(chatId: Long): Single<List<MessageReport>>

    @Query("SELECT message_id, status, calDate FROM message_report JOIN message ON message.messageId = message_report.message_id WHERE chatId = :chatId")
    fun getMessageReportsForChat(chatId: Long): Single<List<MessageReportRefDto>>

    @Query("SELECT message_id, status, calDate FROM message_report JOIN message ON message.messageId = message_report.message_id WHERE chatId = :chatId AND message_id = :messageId")
    fun getMessageReportsForMessage(chatId: Long, messageId: Long): Observable<List<MessageReportRefDto>>

    /**
     * IGNORE keeps the existing row on a key conflict, so this call only adds reports and never
     * replaces one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun updateMessageReports(reports: List<MessageReport>)

    /**
     * Returns the chatId once if any report's mdn is in the list, and an empty list otherwise;
     * null entries never match IN.
     */
    @Query("SELECT DISTINCT chatId FROM message_report WHERE chatId = :chatId AND mdn IN (:messageIndexes)")
    fun getMessageReportValid(chatId: Long, messageIndexes: List<Long?>): List<Long>

}
