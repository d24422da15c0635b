/*
 * Formats a calendar record as multi-line display text, using a shared day-month-year hour-minute
 * pattern for its timestamps.
 */
package ru.mivitra.feature.chat.domain.message

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.feature.chat.commons.R

/**
 * Lines, in order: title, start and end range, place label, reminder label and time, and the
 * description only when it is non-null.
 */
fun CalRecord.getViewText(resources: Resources): String {
    return with(StringBuilder()) {
        append(eventTitle.toString())
        append("\n" + eventStart.dateToString() + " - " + eventEnd.dateToString())
        val place = resources.getString(R.string.chat_message_calrec_place)
        // A null place still prints the label, followed by a space and nothing else.
        append("\n" + place + " " + (eventPlace ?: ""))
        val remindString = resources.getString(R.string.chat_message_calrec_remind)
        append("\n" + remindString + " " + eventRemind.dateToString())
        eventDescription?.let {
            append("\n" + it)
        }
        toString()
    }
}

/**
 * Treats the Long as epoch milliseconds in the default time zone, so in UTC 0L gives 01.01.1970
 * 00:00; a new formatter is built on each call.
 */
fun Long.dateToString(): String {
    return SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(this))
}
