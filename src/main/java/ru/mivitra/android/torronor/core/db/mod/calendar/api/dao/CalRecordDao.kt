/*
 * Room data access for calendar records, the calendar table and the messages tied to records. Most
 * reads come as Single and Observable pairs; the Observable forms re-emit whenever Room sees a
 * queried table change. Records are selected either by calId or by chatId. Period filters include
 * both date bounds, so firstDate=100 and lastDate=200 keep records starting at exactly 100 and
 * exactly 200.
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.api.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

@Dao
interface CalRecordDao {

    /**
     * Filters on calId, not chatId, and returns the newest eventStart first.
     */
    @Query("select distinct * from CalRecord where calId = :id order by eventStart desc")
    fun getCalRecords(id: Long): Single<List<CalRecord>>

    /**
     * Room's Single fails with EmptyResultSetException when no row has this id.
     */
    @Query("select * from calrecord where id = :id")
    fun getCalRecord(id: Long): Single<CalRecord>

    /**
     * This call is synchronous, so it blocks the calling thread. The parameter is named chatId but
     * is compared with calId.
     */
    @Query("select max(eventStart) from CalRecord where calId = :chatId")
    fun getMaxEventStartForCalendar(chatId: Long): Long

    /**
     * With IGNORE, a conflicting row is skipped and the returned row id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCalRecord(calRecord: CalRecord): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCalRecordAsSingle(calRecord: CalRecord): Single<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCalRecordCompletable(calRecord: CalRecord): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCalRecord(calRecord: CalRecord): Completable

    /**
     * Links a message to a record by writing the record id into message.eventId. Returns how many
     * messages were changed.
     */
    @Query("update message set eventId = :id where localId = :messageId")
    fun updateCalRecordWithMessageId(id: Long, messageId: Long): Int

    /**
     * Each entity is matched by its primary key; the other field values are not compared.
     */
    @Delete
    fun deleteCalRecord(calRecords: List<CalRecord>): Completable

    /**
     * Finds records whose calId belongs to any calendar row with this url.
     */
    @Query("select * from calrecord where calId in (select id from calendar where url = :url)")
    fun getCalRecordForUrl(url: String): Single<List<CalRecord>>

    /**
     * Calendar rows are read into ChatInfo, so its fields must match the calendar table's columns.
     */
    @Query("select * from calendar where url = :url")
    fun getCalendarForUrl(url: String): Single<List<ChatInfo>>

    @Query("select * from calendar")
    fun getAllCalendars(): Single<List<ChatInfo>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCalendar(chatInfo: ChatInfo): Completable

    /**
     * A record counts as planned when isPlanned is 1 or isTaskComplete is 0. For example,
     * isPlanned=0 with isTaskComplete=0 still counts as planned.
     */
    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and (isPlanned = 1 or isTaskComplete = 0) order by eventStart asc"
    )
    fun getPlannedCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and (isPlanned = 1 or isTaskComplete = 0) order by eventStart asc"
    )
    fun getPlannedCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and (isPlanned = 1 or isTaskComplete = 0) " +
                "and eventStart >= :firstDate and eventStart <= :lastDate order by eventStart asc"
    )
    fun getPlannedCalRecordsFromChatForPeriod(chatId: Long, firstDate: Long, lastDate: Long): Single<List<CalRecord>>

    @Query("SELECT * FROM calrecord where isPlanned = 1 or isTaskComplete = 0 order by eventStart asc")
    fun getAllPlannedCalRecordsAsObservable(): Observable<List<CalRecord>>

    @Query("SELECT * FROM calrecord where isPlanned = 1 or isTaskComplete = 0 order by eventStart asc")
    fun getAllPlannedCalRecordsAsSingle(): Single<List<CalRecord>>

    /**
     * This filter is the complement of the planned filter for 0/1 values; only rows with
     * isPlanned=0 and isTaskComplete=1 match.
     */
    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and isPlanned = 0 and isTaskComplete = 1 order by eventStart asc"
    )
    fun getHappenedCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and isPlanned = 0 and isTaskComplete = 1 order by eventStart asc"
    )
    fun getHappenedCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and isPlanned = 0 and isTaskComplete = 1 " +
                "and eventStart >= :firstDate and eventStart <= :lastDate order by eventStart asc"
    )
    fun getHappenedCalRecordsFromChatForPeriod(chatId: Long, firstDate: Long, lastDate: Long): Single<List<CalRecord>>

    /**
     * Newest first, unlike the period queries, which sort in ascending order.
     */
    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "order by eventStart desc"
    )
    fun getAllCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "order by eventStart desc"
    )
    fun getAllCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and eventStart >= :firstDate and eventStart <= :lastDate order by eventStart asc"
    )
    fun getCalRecordsFromChatForPeriod(chatId: Long, firstDate: Long, lastDate: Long): Single<List<CalRecord>>

    @Query(
        "SELECT * FROM calrecord where chatId =:chatId " +
                "and eventStart >= :firstDate and eventStart <= :lastDate order by eventStart asc"
    )
    /**
     * Same query as getCalRecordsFromChatForPeriod, exposed as a paging factory keyed by Int
     * positions.
     */
    fun getCalRecordsFromChatForPeriodAsDataSourse(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, CalRecord>

    /**
     * Reads the messages whose eventId was set through updateCalRecordWithMessageId.
     */
    @Query("select * from message where eventId = :id")
    fun getHappenedMessagesForCalRecordAsSingle(id: Long): Single<List<Message>>

    @Query("delete from message where eventId in (:calRecordIds)")
    fun deleteMessagesForCalRecords(calRecordIds: List<Long>): Completable

    /**
     * In SQL, "id = NULL" is never true, so a null argument yields an empty list; the same holds
     * for the other nullable eventParentCalId queries.
     */
    @Query("select * from calrecord where id = :eventParentCalId")
    fun getParentPeriodicCalRecord(eventParentCalId: Long?): Single<List<CalRecord>>

    @Query("select * from calrecord where eventParentCalId = :eventParentCalId and eventStart = :date")
    fun getPeriodicCalRecord(eventParentCalId: Long?, date: Long): Single<List<CalRecord>>

    /**
     * A record with a non-null eventParentCalId counts as a periodic occurrence. The parameter
     * named chatId is compared with calId.
     */
    @Query("select * from calrecord where calId = :chatId and eventParentCalId is not null")
    fun getPeriodicCalRecords(chatId: Long): Single<List<CalRecord>>

    @Query("select * from calrecord where eventParentCalId is not null")
    fun getPeriodicCalRecordsForAllCalendar(): Single<List<CalRecord>>

    @Query("select * from calrecord where eventParentCalId = :eventParentCalId")
    fun getPeriodicCalRecordsForParent(eventParentCalId: Long?): Single<List<CalRecord>>

    /**
     * Deletes only rows whose id is positive.
     */
    @Query("delete from calrecord where id > 0")
    fun deleteAllCalRecordsFromCalendars(): Completable

    @Query("delete from calendar where id > 0")
    fun deleteAllCalendars(): Completable

    /**
     * Deletes only messages whose eventId is positive, which are the ones linked to a record.
     */
    @Query("delete from message where eventId > 0")
    fun deleteAllMessagesFromCalendars(): Completable

    @Query("delete from calrecord where calId in (:calendarIds)")
    fun deleteAllCalRecordsFromCalendars(calendarIds: List<Long>): Completable

    @Query("delete from calendar where id in (:calendarIds)")
    fun deleteAllCalendars(calendarIds: List<Long>): Completable

    /**
     * The subquery reads calrecord, so run this before
     * deleteAllCalRecordsFromCalendars(calendarIds); otherwise it finds no records and leaves the
     * linked messages in place.
     */
    @Query("delete from message where eventId in (select id from calrecord where calId in (:calendarIds))")
    fun deleteAllMessagesFromCalendars(calendarIds: List<Long>): Completable

    /**
     * Higher priority comes first; records with equal priority are ordered by start time.
     */
    @Query(
        "select * from calrecord where eventStart >= :firstDate and eventStart <= :lastDate " +
                "order by priority desc, eventStart asc"
    )
    fun getAllCalRecordsForPeriodAsObservable(firstDate: Long, lastDate: Long): Observable<List<CalRecord>>

    @Query(
        "select * from calrecord where eventStart >= :firstDate and eventStart <= :lastDate " +
                "order by priority desc, eventStart asc"
    )
    fun getAllCalRecordsForPeriodAsSingle(firstDate: Long, lastDate: Long): Single<List<CalRecord>>

}
