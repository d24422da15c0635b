/*
 * Declares the reactive calendar reminder operations: save a planned record with its message,
 * create a reminder when needed, record that a reminder fired, and update a record.
 */
package ru.mivitra.feature.chatcalendar.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface CalendarRemindInteractor {

    fun savePlannedCalRecordAndMessage(calRecord: CalRecord, senderMsisdn: String, recepientCalendar: String): Single<CalRecord>

    fun ifNeedRemindCreate(calRec: CalRecord): Completable

    /**
     * The broadcast receiver calls this with the ids from a fired alarm and builds its
     * notification from the returned Message.
     */
    fun saveHapennedCalRecordAndMessage(chatId: Long, calRecordId: Long): Single<Message>

    fun updateCalRecord(calRecord: CalRecord): Completable
}
