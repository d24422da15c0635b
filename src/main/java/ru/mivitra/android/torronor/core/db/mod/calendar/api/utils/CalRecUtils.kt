/*
 * Maps the CalRecord entity to CalRecordDto and back, copying the event fields one by one.
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.api.utils

import ru.mivitra.android.torronor.core.db.mod.calendar.api.entity.CalRecordDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord

/**
 * Copies id and the event fields, but chatId is not passed to the DTO.
 */
fun CalRecord.toDto(): CalRecordDto{
    return CalRecordDto(
        id = this.id,
        calId = this.calId,
        eventStart = this.eventStart,
        eventEnd = this.eventEnd,
        eventRemind = this.eventRemind,
        eventTitle = this.eventTitle,
        eventPlace = this.eventPlace,
        eventDescription = this.eventDescription,
        needSync = this.needSync
    )
}

/**
 * chatId comes from the argument and the DTO's id is not passed, so after toDto().toEntity(x) the
 * event fields survive but the original id does not.
 */
fun CalRecordDto.toEntity(chatId: Long): CalRecord {
    return CalRecord(
        chatId = chatId,
        calId = this.calId,
        eventStart = this.eventStart,
        eventEnd = this.eventEnd,
        eventRemind = this.eventRemind,
        eventTitle = this.eventTitle,
        eventPlace = this.eventPlace,
        eventDescription = this.eventDescription,
        needSync = this.needSync
    )
}
