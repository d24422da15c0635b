/*
 * Plain holder for an event's times, title, place, description and sync flag; id defaults to null
 * and calId to -100.
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.api.entity

data class CalRecordDto(
    val id: Long? = null,
    val calId: Long? = -100L,
    val eventStart: Long,
    val eventEnd: Long,
    val eventRemind: Long,
    val eventTitle: String,
    val eventPlace: String? = null,
    val eventDescription: String? = null,
    val needSync: Boolean = false
)
