/*
 * Keeps locally stored CalDAV calendars and events in step with the server and with the chat
 * messages that show them. Most methods pass straight to CalRecordProvider, but updateCalRecord
 * also rewrites every message linked to a record. The check methods delete calendars and events
 * whose URLs the caller no longer supplies. checkPeriodicCalRecord expands each recurring parent
 * record into child records: it computes dates through RRuleParser, saves the parent, creates or
 * updates children through CalendarRemindInteractor, then prunes children that are no longer
 * valid.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.interactors

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import kotlin.math.max
import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.property.RRule
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.feature.chatcalendar.domain.CalendarRemindInteractor
import ru.mivitra.torronor.shared.android.caldav.utils.RRuleParser
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItems
import ru.mivitra.shared.utils.rx.mapItems
import ru.mivitra.shared.utils.rx.toObservable
import ru.mivitra.shared.utils.rx.zipWith
import timber.log.Timber

/**
 * Stateless apart from the injected providers, so every method builds a fresh reactive chain and
 * nothing runs until that chain is subscribed.
 */
class CalDavInteractor(
    private val calRecordProvider: CalRecordProvider,
    private val rRuleParser: RRuleParser,
    private val calendarRemindInteractor: CalendarRemindInteractor,
    private val settingsProvider: SettingsProvider,
    private val messageProvider: MessageProvider,
    private val chatInfoProvider: ChatInfoProvider

) {
    fun getAllCalendars(
    ): Single<List<ChatInfo>> = calRecordProvider.getAllCalendars()

    fun getCalRecordForUrl(
        url: String,
    ): Single<List<CalRecord>> = calRecordProvider.getCalRecordForUrl(url)

    /**
     * Saves the record first, then loads the messages bound to it, so each message is rebuilt from
     * the saved values; an empty message list just completes.
     */
    fun updateCalRecord(
        calRecord: CalRecord
    ): Completable = calRecordProvider.updateCalRecord(calRecord)
        .andThen(messageProvider.getMessagesWithCalRecAsSingle(calRecord))
        .flatMapObservable {
            Observable.fromIterable(it)
        }
        .flatMapCompletable {
            // Each message gets the new record, an existence flag from getExistence and a post
            // time equal to the event start, so messages reorder when an event moves.
            messageProvider.updateMessage(
                it.copy(
                    calRecord = calRecord,
                    existence = getExistence(calRecord),
                    postUnixTimestampInMs = calRecord.eventStart
                )
            ).flatMapCompletable {
                // The value emitted by updateMessage is discarded; only its success or failure
                // reaches the caller.
                Completable.complete()
            }
        }

    fun getCalendarForUrl(
        url: String,
    ): Single<List<ChatInfo>> = calRecordProvider.getCalendarForUrl(url)

    fun updateCalendar(
        chatInfo: ChatInfo
    ): Completable = calRecordProvider.updateCalendar(chatInfo)

    fun getAllCalRecordsFromChat(
        chatId: Long,
    ): Single<List<CalRecord>> = calRecordProvider.getAllCalRecordsFromChatAsSingle(chatId)

    fun checkDeletedCalendars(calendars: List<HttpUrl>): Completable {
        // Any stored calendar whose URL is not in the given list is treated as removed on the
        // server; a calendar with a null URL compares as null and so is removed too.
        return calRecordProvider.getAllCalendars()
            .filterItems { chatInfo ->
                !calendars.contains(chatInfo.calendarUrl?.toHttpUrl())
            }
            .mapItems {
                it.chatId
            }
            .actOnSuccess {
                // Removal runs in three steps on the same list of chat ids: linked messages, then
                // records, then the chat entries.
                calRecordProvider.deleteAllMessagesFromCalendars(it)
            }
            .actOnSuccess {
                calRecordProvider.deleteAllCalRecordsFromCalendars(it)
            }
            .flatMapCompletable {
                chatInfoProvider.deleteChats(it)
            }
    }

    /**
     * Emits the records that were deleted, i.e. those in the chat whose event URL is absent from
     * the given list.
     */
    fun checkDeletedEvents(chatId: Long, bunch: List<HttpUrl>): Single<List<CalRecord>> {
        return calRecordProvider.getAllCalRecordsFromChatAsSingle(chatId)
            .filterItems { calRecord ->
                !bunch.contains(calRecord.eventUrl?.toHttpUrl())
            }
            .actOnSuccess {
                // A record without an id is passed as -1.
                calRecordProvider.deleteMessagesForCalRecords(it.map { it.id ?: -1 })
            }
            .actOnSuccess {
                calRecordProvider.deleteCalRecords(it)
            }
    }

    fun getPeriodicCalRecordsForAllCalendar(): Single<List<CalRecord>> {
        return calRecordProvider.getPeriodicCalRecordsForAllCalendar()
    }

    fun getPeriodicCalRecords(chatId: Long): Single<List<CalRecord>> {
        return calRecordProvider.getPeriodicCalRecords(chatId)
    }

    /**
     * Synchronous call, so it runs on whatever thread the calling stream is on.
     */
    fun getMaxEventStartForCalendar(chatId: Long): Long {
        return calRecordProvider.getMaxEventStartForCalendar(chatId)
    }

    fun getPeriodicCalRecord(eventParentCalId: Long?, date: Long): Single<List<CalRecord>> {
        return calRecordProvider.getPeriodicCalRecord(eventParentCalId, date)
    }

    fun getParentPeriodicCalRecord(eventParentCalId: Long?): Single<List<CalRecord>> {
        return calRecordProvider.getParentPeriodicCalRecord(eventParentCalId)
    }

    /**
     * For every periodic parent in the chat, computes its occurrences up to a horizon,
     * materialises them as child records, and removes stale children; parents are processed
     * through flatMap, so their order is not kept.
     */
    fun checkPeriodicCalRecord(chatId: Long): Completable =
        getPeriodicCalRecords(chatId)
            .flatMapObservable { calRecords ->
                Timber.tag("CALDAV").d("checkPeriodicCalRecord() calRecords = $calRecords")
                Observable.fromIterable(calRecords)
            }
            .zipWith { calRecord ->
                Timber.tag("CALDAV").d("checkPeriodicCalRecord() calRecord = $calRecord")
                // The horizon is the later of the latest stored event start and now; for example
                // stored max 1_000 and now 5_000 gives 5_000.
                max(getMaxEventStartForCalendar(chatId), System.currentTimeMillis()).toObservable()
            }
            // Для события из CalRecord надо получить все следующие события по правилу.
            .map { (calRecord, maxEventStart) ->
                val dates =
                    getPeriodicDates(calRecord, maxEventStart, calRecord.eventExDates ?: listOf())

                // If the parent's own start does not satisfy its rule, that start is added to its
                // excluded dates, and updateCalRecord later marks its message DELETED through
                // getExistence.
                if (!isStartDateInRule(calRecord)) {
                    Timber.tag("CALDAV").d("checkPeriodicCalRecord() false")
                    // When eventExDates is null the safe call yields null, so the start is not
                    // recorded.
                    val newCalRecord = calRecord.copy(
                        eventExDates = (calRecord.eventExDates?.toMutableList()
                            ?.plus(calRecord.eventStart))
                    );
                    Pair(newCalRecord, dates)
                } else {
                    Timber.tag("CALDAV").d("checkPeriodicCalRecord() true")
                    // A start that fits the rule is added to the date list so that it counts as a
                    // kept date during pruning.
                    Pair(calRecord, dates.plus(DateTime(calRecord.eventStart)))
                }

            }
            // Сохраняем обратно вычисленные исключаемые события
            .flatMapSingle { (calRecord, dates) ->
                updateCalRecord(calRecord)
                    .andThen(calRecordProvider.getCalRecord(calRecord.id ?: 0))
                    .map {
                        // The parent is reloaded by id (0 if null) so the later steps see the
                        // stored excluded dates.
                        Pair(it, dates)
                    }
            }
            .flatMapSingle { (calRecord, dates) ->
                Timber.tag("CALDAV").d("checkPeriodicCalRecord() calRecord = $calRecord dates = $dates")
                // Dates in the excluded list and the date equal to the parent's own start get no
                // child record, because the parent already stands for that occurrence.
                Observable.fromIterable(dates)
                    .flatMapCompletable { date ->
                        if (calRecord.eventExDates?.contains(date.time) == true) {
                            Completable.complete()
                        } else {
                            if (calRecord.eventStart != date.time) {
                                insertOrUpdatePeriodicCalRecord(calRecord, date)
                            } else {
                                Completable.complete()
                            }
                        }
                    }
                    .andThen(Single.just(Pair(calRecord, dates)))
            }
            .flatMapCompletable { (calRecord, dates) ->
                calRecordProvider.getPeriodicCalRecordsForParent(calRecord.id)
                    .filterItems {
                        // Children whose date fails isExist are deleted along with their messages.
                        !it.isExist(calRecord, dates)
                    }
                    .actOnSuccess {
                        calRecordProvider.deleteMessagesForCalRecords(it.map { it.id ?: 0 })
                    }
                    .flatMapCompletable {
                        calRecordProvider.deleteCalRecords(it)
                    }
            }

    /**
     * A record counts as deleted when its own start appears among its excluded dates.
     */
    private fun getExistence(calRecord: CalRecord): MessageExistence {
        if (calRecord.eventExDates?.contains(calRecord.eventStart) == true) {
            return MessageExistence.DELETED
        } else {
            return MessageExistence.EXISTS
        }
    }

    /**
     * Decides whether a stored child still matches the parent's current schedule.
     */
    private fun CalRecord.isExist(
        parentCalRecord: CalRecord,
        dates: List<Date>,
    ): Boolean {
        val datesTimes = dates.map { it.time }
        // A child without a recurrence id is kept only if its start is among the dates and the
        // parent has an excluded-date list that does not contain it; a null list makes this false.
        val isExist = if (this.eventRecurrence == null) {
            datesTimes.contains(this.eventStart)
                    && parentCalRecord.eventExDates?.let {
                !it.contains(this.eventStart)
            } == true
        } else {
            datesTimes.contains(this.eventRecurrence)
                    && parentCalRecord.eventExDates?.contains(this.eventRecurrence) == true
        }
        return isExist
    }

    private fun getPeriodicDates(
        calRecord: CalRecord,
        maxEventStart: Long,
        exDates: List<Long>,
    ): List<Date> {
        // Converts both bounds to ical4j DateTime and parses the stored rule string, then lets
        // RRuleParser list the occurrence dates between them, skipping the given exclusions.
        val periodicDates = DateTime(calRecord.eventStart)
            .let {
                DateTime(maxEventStart)
                    .let { maxEvent ->
                        RRule(calRecord.eventRRule)
                            .let { rRule ->
                                rRuleParser.getPeriodicDates(rRule, it, maxEvent, exDates)
                            }
                    }
            }
        return periodicDates
    }

    /**
     * Asks RRuleParser whether the record's start time is itself an occurrence of its rule.
     */
    private fun isStartDateInRule(calRecord: CalRecord): Boolean =
        DateTime(calRecord.eventStart)
            .let {
                RRule(calRecord.eventRRule)
                    .let { rRule ->
                        rRuleParser.isStartDateInRule(rRule, it)
                    }
            }


    /**
     * Looks up a child of this parent at the exact date; it updates the first match or inserts
     * when none exists.
     */
    private fun insertOrUpdatePeriodicCalRecord(
        parentCalRecord: CalRecord,
        date: Date,
    ): Completable =
        getPeriodicCalRecord(parentCalRecord.id, date.time)
            .flatMapCompletable {
                // Matches beyond the first are left untouched.
                if (it.isEmpty()) {
                    insertPeriodicCalRecord(parentCalRecord, date)
                } else {
                    updatePeriodicCalRecord(parentCalRecord, it.first(), date)
                }
            }

    private fun insertPeriodicCalRecord(parentCalRecord: CalRecord, date: Date): Completable {
        // A new child copies the parent's fields and keeps its duration and reminder offset.
        // Example: parent start 1_000_000, end 4_600_000, remind 100_000 and date 87_400_000 give
        // end 91_000_000 and remind 86_500_000.
        return Single.just(
            CalRecord(
                eventStart = date.time,
                eventEnd = date.time + (parentCalRecord.eventEnd - parentCalRecord.eventStart),
                eventRemind = date.time - (parentCalRecord.eventStart - parentCalRecord.eventRemind),
                eventPlace = parentCalRecord.eventPlace,
                eventDescription = parentCalRecord.eventDescription,
                needSync = false,
                chatId = parentCalRecord.chatId,
                eventUrl = parentCalRecord.eventUrl,
                eventRRule = null,
                eventParentCalId = parentCalRecord.id,
                eventExDates = null,
                eventRecurrence = null,
                eventTitle = parentCalRecord.eventTitle,
                eventLastModified = parentCalRecord.eventLastModified

            )
        )
            .flatMap {
                // The record and its message are saved first; the saved record then goes on to the
                // reminder check.
                calendarRemindInteractor.savePlannedCalRecordAndMessage(
                    it,
                    "CALENDAR",
                    "CALENDAR"
                )
            }
            .flatMapCompletable {
                // A reminder is created only when the interactor decides one is needed.
                calendarRemindInteractor.ifNeedRemindCreate(it)
            }
    }

    /**
     * Shifts an existing child to the date with the same field rules as insertion, keeping its id
     * and other fields, and then saves it through updateCalRecord so its messages follow.
     */
    private fun updatePeriodicCalRecord(
        parentCalRecord: CalRecord,
        calRecord: CalRecord,
        date: Date
    ): Completable {
        // Rule, excluded dates and recurrence id are cleared so that the child is never expanded
        // as a parent.
        return Single.just(
            calRecord.copy(
                eventStart = date.time,
                eventEnd = date.time + (parentCalRecord.eventEnd - parentCalRecord.eventStart),
                eventRemind = date.time - (parentCalRecord.eventStart - parentCalRecord.eventRemind),
                eventPlace = parentCalRecord.eventPlace,
                eventDescription = parentCalRecord.eventDescription,
                needSync = false,
                chatId = parentCalRecord.chatId,
                eventUrl = parentCalRecord.eventUrl,
                eventRRule = null,
                eventParentCalId = parentCalRecord.id,
                eventExDates = null,
                eventRecurrence = null,
                eventTitle = parentCalRecord.eventTitle,
                eventLastModified = parentCalRecord.eventLastModified

            )
        )
            .flatMapCompletable {
                updateCalRecord(it)
            }
    }

    /**
     * Reads login and password from the general settings scope; because both are zipped as Maybe,
     * the result is empty if either setting is missing.
     */
    fun getCredentials(): Maybe<Pair<String, String>> =
        settingsProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_LOGIN")
            .zipWith(
                settingsProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_PASSWORD")
            )
            .map { (loginItem, passwordItem) ->
                Pair(loginItem.value, passwordItem.value)
            }

    /**
     * Clears everything in the same order as checkDeletedCalendars, each step starting only after
     * the previous one completes: messages, then records, then calendars.
     */
    fun deleteAllCalendars(): Completable {
        return calRecordProvider.deleteAllMessagesFromCalendars()
            .andThen(
                calRecordProvider.deleteAllCalRecordsFromCalendars()
            )
            .andThen(
                calRecordProvider.deleteAllCalendars()
            )
    }
}
