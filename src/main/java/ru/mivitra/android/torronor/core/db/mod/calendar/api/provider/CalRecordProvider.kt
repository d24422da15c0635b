/*
 * Declares storage operations for calendar records (CalRecord) and for calendars, which are
 * handled as ChatInfo rows, with records grouped by chat id. Several reads come in pairs: the
 * Single form emits one list and ends, while the Observable form may emit further lists on the
 * same subscription. Three members return a plain Long or Int instead of an Rx type, so they
 * finish their work on the calling thread before returning. DbCalRecordProvider implements it by
 * forwarding each call to one DAO.
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.api.provider

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface CalRecordProvider {
    /**
     * There are three insert forms: this one only signals completion, insertCalRecord blocks and
     * returns a Long directly, and insertCalRecordAsSingle delivers a Long through a Single.
     */
    fun insertCalRecordCompletable(calRecord: CalRecord): Completable

    fun insertCalRecord(calRecord: CalRecord): Long

    fun insertCalRecordAsSingle(calRecord: CalRecord): Single<Long>

    fun updateCalRecord(calRecord: CalRecord): Completable

    fun deleteCalRecords(calRecords: List<CalRecord>): Completable

    fun updateCalRecordWithMessageId(id: Long, messageId: Long): Int

    fun getCalRecord(id: Long): Single<CalRecord>

    fun getCalRecords(id: Long): Single<List<CalRecord>>

    fun getAllCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>>

    fun getAllCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>>

    fun getCalRecordsFromChatForPeriod(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>>

    /**
     * Returns a paging factory keyed by Int, so callers can page through the same chat and period
     * selection instead of loading it as one list.
     */
    fun getCalRecordsFromChatForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, CalRecord>

    fun getAllCalRecordsForPeriodAsSingle(firstDate: Long, lastDate: Long): Single<List<CalRecord>>

    fun getAllCalRecordsForPeriodAsObservable(firstDate: Long, lastDate: Long): Observable<List<CalRecord>>

    fun getPlannedCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>>

    fun getPlannedCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>>

    fun getHappenedCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>>

    fun getHappenedCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>>

    fun getHappenedMessagesForCalRecordAsSingle(id: Long): Single<List<Message>>

    fun getPlannedCalRecordsFromChatForPeriod(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>>

    fun getHappenedCalRecordsFromChatForPeriod(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>>

    fun getAllPlannedCalRecordsAsSingle(): Single<List<CalRecord>>

    fun getAllPlannedCalRecordsAsObservable(): Observable<List<CalRecord>>

    fun getAllCalendars(): Single<List<ChatInfo>>

    fun getCalRecordForUrl(url: String): Single<List<CalRecord>>

    fun getCalendarForUrl(url: String): Single<List<ChatInfo>>

    fun updateCalendar(chatInfo: ChatInfo): Completable

    fun getPeriodicCalRecords(chatId: Long): Single<List<CalRecord>>

    fun getPeriodicCalRecordsForAllCalendar(): Single<List<CalRecord>>

    fun getMaxEventStartForCalendar(chatId: Long): Long

    /**
     * eventParentCalId is nullable here and in the two parent lookups below, so callers may pass
     * null through to the query.
     */
    fun getPeriodicCalRecord(eventParentCalId: Long?, date: Long): Single<List<CalRecord>>

    fun deleteAllCalendars(): Completable

    /**
     * Each bulk delete has a form with no ids and a form limited to the given calendar ids.
     * Calendars, their records and their messages are removed by separate calls.
     */
    fun deleteAllCalendars(calendarIds: List<Long>): Completable

    fun deleteAllCalRecordsFromCalendars(): Completable

    fun deleteAllCalRecordsFromCalendars(calendarIds: List<Long>): Completable

    fun deleteAllMessagesFromCalendars(): Completable

    fun deleteAllMessagesFromCalendars(calendarIds: List<Long>): Completable

    fun getParentPeriodicCalRecord(eventParentCalId: Long?): Single<List<CalRecord>>

    fun getPeriodicCalRecordsForParent(eventParentCalId: Long?): Single<List<CalRecord>>

    fun deleteMessagesForCalRecords(calRecordIds: List<Long>): Completable
}
