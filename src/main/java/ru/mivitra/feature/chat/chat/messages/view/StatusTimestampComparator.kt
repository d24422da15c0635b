/*
 * Orders reports by status timestamp in milliseconds, ascending: a report at 1000 compares before
 * one at 2000, giving a negative result.
 */
package ru.mivitra.feature.chat.chat.messages.view

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto

private class StatusTimestampComparator<T> : Comparator<MessageReportRefDto> {
    override fun compare(first: MessageReportRefDto, second: MessageReportRefDto): Int {
        return compareValues(first.statusUnixTimestampInMs, second.statusUnixTimestampInMs)
    }
}
