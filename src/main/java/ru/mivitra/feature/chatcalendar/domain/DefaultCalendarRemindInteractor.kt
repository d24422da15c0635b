/*
 * Turns calendar records into chat messages and schedules their reminders. A planned record is
 * inserted, paired with an outgoing message stamped at its event start, and linked back by message
 * id. When a record's reminder time has passed, the happened path marks its earlier message read,
 * adds or reuses an incoming message, links it, and rewrites the chat's last-message preview and
 * counter. ifNeedRemindCreate chooses between these: a future reminder becomes an exact wake-up
 * alarm aimed at CalendarRemindBroadcastReceiver, and a past one runs the happened path at once.
 * All storage goes through the three injected providers, chained as RxJava Singles.
 */
package ru.mivitra.feature.chatcalendar.domain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import io.reactivex.Completable
import io.reactivex.Single
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.feature.chatcalendar.remind.CalendarRemindBroadcastReceiver
import timber.log.Timber

/**
 * applicationContext is used here only to reach AlarmManager and to build the reminder Intent and
 * PendingIntent.
 */
class DefaultCalendarRemindInteractor(
    val applicationContext: Context,
    private val messageProvider: MessageProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val calRecordProvider: CalRecordProvider
) : CalendarRemindInteractor {

    /**
     * Emits the stored record re-read after linking, so callers get both the generated id and the
     * messageId, which insertion alone does not fill in.
     */
    override fun savePlannedCalRecordAndMessage(
        calRecord: CalRecord,
        senderMsisdn: String,
        recepientCalendar: String
    ): Single<CalRecord> {
        Timber.tag("CALENDAR")
            .d("DefaultMessageInteractor savePlannedCalRecordAndMessage() + $calRecord")

        // The insert yields the new row id, and the record is read back so later steps work with
        // the persisted copy, id included.
        return calRecordProvider.insertCalRecordAsSingle(calRecord)
            .flatMap {
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor savePlannedCalRecordAndMessage() ID: $it")
                calRecordProvider.getCalRecord(it)
            }
            .doOnError { Timber.tag("CALENDAR").e("error in savePlannedCalRecordAndMessage: $it") }
            // create new MESSAGE
            .map {
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor savePlannedCalRecordAndMessage() CalRec ID: ${it.id}")
                // The message is outgoing and sorted by eventStart, so a record starting at
                // 1700000000000 ms lands at that point in the chat timeline. Pairing it with the
                // record carries the insertMessage result into the next step as the message id.
                messageProvider.insertMessage(
                    Message(
                        postUnixTimestampInMs = 0L,
                        serviceMessageId = ServiceMessageType.NOT_SERVICE,
                        senderUserMsisdn = senderMsisdn,
                        recipientUserMsisdn = recepientCalendar,
                        isIncoming = false,
                        channel = MessageChannel.IP,
                        messageIdForSorting = it.eventStart,
                        sentUnixTimestampInMs = it.eventStart,
                        existence = getExistence(it),
                        calRecord = it,
                        chatId = it.chatId,
                        body = it.eventTitle
                    )
                ) to it
            }

            // update calendar messageId
            .map {
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor savePlannedCalRecordAndMessage() PAIR: $it")
                // it.first is the insertMessage result and it.second the stored record; the !!
                // relies on the read-back record having an id.
                calRecordProvider.updateCalRecordWithMessageId(it.second.id!!, it.first)
                it.second.id
            }
            // refresh
            .flatMap {
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor savePlannedCalRecordAndMessage() refresh")
                // A second read is needed because the record emitted earlier predates
                // updateCalRecordWithMessageId.
                calRecordProvider.getCalRecord(it)
            }
    }

    /**
     * Only the final counter refresh uses the chatId parameter; every other step uses
     * calRec.chatId from the loaded record. The doOnError below logs only failures from the
     * loading and message steps above it.
     */
    override fun saveHapennedCalRecordAndMessage(chatId: Long, calRecordId: Long): Single<Message> {
        Timber.tag("CALENDAR")
            .d("DefaultMessageInteractor saveHapennedCalRecordAndMessage() chatId: $chatId, calRecordId: $calRecordId")

        // Only the list's first element is used, so an empty result fails the Single with
        // NoSuchElementException.
        return calRecordProvider.getCalRecords(calRecordId)
            .map {
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor saveHapennedCalRecordAndMessage() it: $it")
                // The record's current message is marked read as a side effect. messageId!! throws
                // if the record has no linked message, which fails the chain before any new
                // message is made.
                it.first().also { calRec ->
                    val idUpdatetSTATUS =
                        messageProvider.updateReadMessageWithCalRecAsRead(calRec.chatId, calRec.messageId!!)
                    Timber.tag("CALENDAR")
                        .d("DefaultMessageInteractor saveHapennedCalRecordAndMessage() idUpdatetSTATUS: $idUpdatetSTATUS")
                }
            }
            .flatMap { calRec ->
                // TODO: поправить точку. Сделать обновление MESSAGE только. а не проверку и обновление сразу (по arr.first() )
                calRecordProvider.getHappenedMessagesForCalRecordAsSingle(calRecordId)
                    .map {
                        // собираем Pair <messageID, calRecord>
                        if (it.isEmpty()) messageProvider.insertMessage(
                            Message(
                                postUnixTimestampInMs = 0L,
                                serviceMessageId = ServiceMessageType.NOT_SERVICE,
                                senderUserMsisdn = "CALENDAR",
                                recipientUserMsisdn = "",
                                channel = MessageChannel.IP,
                                messageIdForSorting = calRec.eventStart,
                                existence = getExistence(calRec),
                                calRecord = calRec,
                                chatId = calRec.chatId,
                                body = calRec.eventTitle,
                                isIncoming = true
                            )
                        ) to calRec
                        else (it.first().localId ?: 0L) to calRec
                    }
            }
            .doOnError { Timber.tag("CALENDAR").e("error in saveHapennedCalRecordAndMessage: $it") }
            // update calendar messageId
            .map {
                // it.first is either the id of a freshly inserted incoming message from sender
                // "CALENDAR", made when no happened message exists for the record, or the localId
                // of the first existing one (0 when that is null). So an existing happened message
                // is reused rather than a second one being inserted.
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor saveHapennedCalRecordAndMessage() 2")

                calRecordProvider.updateCalRecordWithMessageId(it.second.id!!, it.first)
                it
            }
            .map {
                // The preview body is "[HH:mm] title" in the device's default time zone; an event
                // starting at 09:05 titled Standup gives "[09:05] Standup". It is marked outgoing,
                // existing and delivered now, whatever the event time.
                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor saveHapennedCalRecordAndMessage() 3 messageID: $it")

                // update CHAT last message info
                val idChat = chatInfoProvider.updateChatCalendarLastMessageInfo(
                    it.second.chatId,
                    LastMessageDto(
                        isIncoming = false,
                        deliveredDate = System.currentTimeMillis(),
                        body = "[" + SimpleDateFormat(
                            "HH:mm",
                            Locale.ENGLISH
                        ).format(it.second.eventStart) +
                                "] " + it.second.eventTitle,
                        existence = MessageExistence.EXISTS
                    )
                )

                Timber.tag("CALENDAR")
                    .d("DefaultMessageInteractor saveHapennedCalRecordAndMessage() ffter updateChatCalendarLastMessageInfo idChat: $idChat")

                // The pair passes on unchanged. The next steps load the message by its id as the
                // result, then start a counter refresh for chatId whose subscription runs apart
                // from this Single.
                it
            }
            .map { messageProvider.getMessageAsSingle(it.first) }  // return created message
            .flatMap { it }
            .doAfterSuccess {
                // update counter
                chatInfoProvider.updateChatCalendarCounterInfoByCache(chatId).subscribe()
            }
    }

    /**
     * Passes straight through to the provider; no reminder is rescheduled here.
     */
    override fun updateCalRecord(calRecord: CalRecord): Completable = calRecordProvider.updateCalRecord(calRecord)

    override fun ifNeedRemindCreate(calRec: CalRecord):Completable {
        // A reminder time equal to or later than now is scheduled. For example, eventRemind = now
        // + 60000 sets an alarm a minute ahead, while now − 1 records the event as happened
        // immediately.
        return if (calRec.eventRemind >= System.currentTimeMillis()) {
            // fromCallable defers the alarm setup until subscription, and any exception it throws
            // becomes the Completable's error.
            Completable.fromCallable { createReminder(calRec) }
        } else {
            // A missing id is passed as 0L. The resulting message is discarded, and only success
            // or error is kept.
            saveHapennedCalRecordAndMessage(calRec.chatId, calRec.id ?: 0L)
                .flatMapCompletable { Completable.complete() }
        }
    }

    private fun createReminder(calRec: CalRecord) {
        Timber.tag("CALENDAR").d("CalendarRemindService createReminder(): $calRec")
        val alarmMgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(applicationContext, CalendarRemindBroadcastReceiver::class.java)

        // The extras carry the chat and record ids to CalendarRemindBroadcastReceiver. Casting the
        // id to Serializable? selects the putExtra overload that accepts a null id.
        alarmIntent.putExtra("ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_CHATID_KEY", calRec.chatId)
        alarmIntent.putExtra("ru.mivitra.ew.EXTRA.CHAT_CALENDAR_REMIND_CALRECID_KEY", calRec.id as Serializable?)

        // FLAG_IMMUTABLE exists only from API 23, so it is added only there. FLAG_ONE_SHOT lets
        // the PendingIntent be sent just once.
        val flags = if (isAtLeastM()) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT
        }
        // Extras are ignored when pending intents are matched, so the request code comes from the
        // record id; FLAG_CANCEL_CURRENT then replaces only a reminder still pending for this record.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, calRec.id?.hashCode() ?: 666, alarmIntent, flags)
        // RTC_WAKEUP treats eventRemind as wall-clock epoch milliseconds and wakes the device, and
        // setExact fires at that time rather than in a batched window.
        alarmMgr.setExact(AlarmManager.RTC_WAKEUP, calRec.eventRemind, pendingIntent)
    }


    //todo: move
    private fun getExistence(it: CalRecord): MessageExistence {
        // A record whose own start time is listed in eventExDates gets DELETED, so that occurrence
        // is stored as a deleted message. A null list gives EXISTS.
        return it.eventExDates?.let { arr ->
            if (arr.contains(it.eventStart)) MessageExistence.DELETED else MessageExistence.EXISTS
        } ?: MessageExistence.EXISTS
    }
    // todo; move
    private fun isAtLeastM(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

}
