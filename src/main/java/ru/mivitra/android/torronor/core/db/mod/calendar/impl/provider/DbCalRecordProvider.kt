/*
 * Room-backed CalRecordProvider in which every method forwards its arguments unchanged to the
 * calendar DAO and returns the DAO's result as is, with no scheduling, caching or mapping added.
 * The returned Rx types therefore carry whatever threading and re-emission behaviour the DAO gives
 * them, and the methods that return a Long or Int block the calling thread. The class is internal,
 * so other modules reach it only through CalRecordProvider.
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.impl.provider

import androidx.paging.DataSource
import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.calendar.api.component.CalendarDbComponent
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Takes the RoomDatabase only to build the component below. No other member reads it.
 */
internal class DbCalRecordProvider(
    private val roomDatabase: RoomDatabase
) : CalRecordProvider {

    /**
     * Built once at construction. Each method then calls calRecordDao() on every call instead of
     * keeping the DAO in a field.
     */
    private val db: CalendarDbComponent = CalendarDbComponent.provide(roomDatabase)

    override fun insertCalRecordCompletable(calRecord: CalRecord): Completable {
        return db.calRecordDao().insertCalRecordCompletable(calRecord)
    }

    /**
     * Synchronous insert that blocks the caller until the DAO returns its Long.
     */
    override fun insertCalRecord(calRecord: CalRecord): Long {
        return db.calRecordDao().insertCalRecord(calRecord)
    }

    override fun insertCalRecordAsSingle(calRecord: CalRecord): Single<Long> {
        return db.calRecordDao().insertCalRecordAsSingle(calRecord)
    }

    override fun updateCalRecord(calRecord: CalRecord): Completable {
        return db.calRecordDao().updateCalRecord(calRecord)
    }

    /**
     * The DAO method is named in the singular but receives the whole list in one call.
     */
    override fun deleteCalRecords(calRecords: List<CalRecord>): Completable {
        return db.calRecordDao().deleteCalRecord(calRecords)
    }

    /**
     * Passes the DAO's Int back unchanged and blocks the caller, like insertCalRecord.
     */
    override fun updateCalRecordWithMessageId(id: Long, messageId: Long): Int {
        return db.calRecordDao().updateCalRecordWithMessageId(id, messageId)
    }

    /**
     * getCalRecord yields a single CalRecord for the id, while getCalRecords below returns a list
     * for its id argument.
     */
    override fun getCalRecord(id: Long): Single<CalRecord> {
        return db.calRecordDao().getCalRecord(id)
    }

    override fun getCalRecords(id: Long): Single<List<CalRecord>> {
        return db.calRecordDao().getCalRecords(id)
    }

    override fun getAllCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>> {
        return db.calRecordDao().getAllCalRecordsFromChatAsSingle(chatId)
    }

    override fun getAllCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>> {
        return db.calRecordDao().getAllCalRecordsFromChatAsObservable(chatId)
    }

    override fun getCalRecordsFromChatForPeriod(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>> {
        return db.calRecordDao().getCalRecordsFromChatForPeriod(
            chatId, firstDate, lastDate
        )
    }

    /**
     * Paging form of the query above. The factory goes to the paging library, which creates data
     * sources that load the selection in Int-keyed pages.
     */
    override fun getCalRecordsFromChatForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, CalRecord> {
        return db.calRecordDao().getCalRecordsFromChatForPeriodAsDataSourse(
            chatId, firstDate, lastDate
        )
    }

    override fun getAllCalRecordsForPeriodAsSingle(
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>> {
        return db
            .calRecordDao()
            .getAllCalRecordsForPeriodAsSingle(firstDate, lastDate)
    }

    override fun getAllCalRecordsForPeriodAsObservable(
        firstDate: Long,
        lastDate: Long
    ): Observable<List<CalRecord>> {
        return db
            .calRecordDao()
            .getAllCalRecordsForPeriodAsObservable(firstDate, lastDate)
    }

    /**
     * The planned and happened lookups mirror each other. Each has a Single form, an Observable
     * form and a period form, and each maps one to one onto a DAO method of the same name.
     */
    override fun getPlannedCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>> {
        return db.calRecordDao().getPlannedCalRecordsFromChatAsSingle(chatId)
    }

    override fun getPlannedCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>> {
        return db.calRecordDao().getPlannedCalRecordsFromChatAsObservable(chatId)
    }

    override fun getHappenedCalRecordsFromChatAsSingle(chatId: Long): Single<List<CalRecord>> {
        return db.calRecordDao().getHappenedCalRecordsFromChatAsSingle(chatId)
    }

    override fun getHappenedCalRecordsFromChatAsObservable(chatId: Long): Observable<List<CalRecord>> {
        return db.calRecordDao().getHappenedCalRecordsFromChatAsObservable(chatId)
    }

    override fun getPlannedCalRecordsFromChatForPeriod(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>> {
        return db
            .calRecordDao()
            .getPlannedCalRecordsFromChatForPeriod(chatId, firstDate, lastDate)
    }

    override fun getHappenedCalRecordsFromChatForPeriod(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): Single<List<CalRecord>> {
        return db
            .calRecordDao()
            .getHappenedCalRecordsFromChatForPeriod(chatId, firstDate, lastDate)
    }

    override fun getAllPlannedCalRecordsAsSingle(): Single<List<CalRecord>> {
        return db.calRecordDao().getAllPlannedCalRecordsAsSingle()
    }

    /**
     * This is the only read here that yields Message rows, and it goes through the same calendar
     * DAO as the record queries.
     */
    override fun getHappenedMessagesForCalRecordAsSingle(id: Long): Single<List<Message>> {
        return db.calRecordDao().getHappenedMessagesForCalRecordAsSingle(id)
    }

    override fun getAllPlannedCalRecordsAsObservable(): Observable<List<CalRecord>> {
        return db.calRecordDao().getAllPlannedCalRecordsAsObservable()
    }

    /**
     * Calendars are read and updated as ChatInfo rows through the calendar DAO, as are the url
     * lookups below.
     */
    override fun getAllCalendars(): Single<List<ChatInfo>> {
        return db.calRecordDao().getAllCalendars()
    }

    override fun getCalRecordForUrl(url: String): Single<List<CalRecord>> {
        return db.calRecordDao().getCalRecordForUrl(url)
    }

    override fun getCalendarForUrl(url: String): Single<List<ChatInfo>> {
        return db.calRecordDao().getCalendarForUrl(url)
    }

    override fun updateCalendar(chatInfo: ChatInfo): Completable {
        return db.calRecordDao().updateCalendar(chatInfo)
    }

    override fun getPeriodicCalRecords(chatId: Long): Single<List<CalRecord>> {
        return db.calRecordDao().getPeriodicCalRecords(chatId)
    }

    override fun getPeriodicCalRecordsForAllCalendar(): Single<List<CalRecord>> {
        return db.calRecordDao().getPeriodicCalRecordsForAllCalendar()
    }

    /**
     * Synchronous read. The Long returned is whatever the DAO yields for the chat, and this class
     * adds no handling for a chat that has no records.
     */
    override fun getMaxEventStartForCalendar(chatId: Long): Long {
        return db.calRecordDao().getMaxEventStartForCalendar(chatId)
    }

    /**
     * A null eventParentCalId is passed on to the DAO unchanged, as in the two parent lookups
     * further down.
     */
    override fun getPeriodicCalRecord(eventParentCalId: Long?, date: Long): Single<List<CalRecord>> {
        return db.calRecordDao().getPeriodicCalRecord(eventParentCalId, date)
    }

    /**
     * Each delete comes in an all-calendars form and an id-list form. Calendars, records and
     * messages are deleted by separate calls that this class does not chain, so the caller decides
     * their order.
     */
    override fun deleteAllCalendars(): Completable {
        return db.calRecordDao().deleteAllCalendars()
    }

    override fun deleteAllCalendars(calendarIds: List<Long>): Completable {
        return db.calRecordDao().deleteAllCalendars(calendarIds)
    }

    override fun deleteAllCalRecordsFromCalendars(): Completable {
        return db.calRecordDao().deleteAllCalRecordsFromCalendars()
    }

    override fun deleteAllCalRecordsFromCalendars(calendarIds: List<Long>): Completable {
        return db.calRecordDao().deleteAllCalRecordsFromCalendars(calendarIds)
    }

    override fun deleteAllMessagesFromCalendars(): Completable {
        return db.calRecordDao().deleteAllMessagesFromCalendars()
    }

    override fun deleteAllMessagesFromCalendars(calendarIds: List<Long>): Completable {
        return db.calRecordDao().deleteAllMessagesFromCalendars(calendarIds)
    }

    override fun getParentPeriodicCalRecord(eventParentCalId: Long?): Single<List<CalRecord>> {
        return db.calRecordDao().getParentPeriodicCalRecord(eventParentCalId)
    }

    override fun getPeriodicCalRecordsForParent(eventParentCalId: Long?): Single<List<CalRecord>> {
        return db.calRecordDao().getPeriodicCalRecordsForParent(eventParentCalId)
    }

    /**
     * Deletes by record ids rather than calendar ids, forwarding the list to the DAO unchanged.
     */
    override fun deleteMessagesForCalRecords(calRecordIds: List<Long>): Completable {
        return db.calRecordDao().deleteMessagesForCalRecords(calRecordIds)
    }
}
