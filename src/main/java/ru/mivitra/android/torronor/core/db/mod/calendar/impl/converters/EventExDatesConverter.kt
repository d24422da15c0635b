/*
 * Room type converter that stores a List<Long> as one comma-joined string, for example [5, 9] as
 * "5,9".
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.impl.converters

import androidx.room.TypeConverter

class EventExDatesConverter {
    @TypeConverter
    fun fromExDatesList(exDates: List<Long>?): String {
        return exDates?.joinToString(separator = SEPARATOR) ?: ""
    }

    @TypeConverter
    fun fromString(str: String?): List<Long> {
        // Null or blank text gives an empty list. Only the outer ends are trimmed, so each piece
        // must parse as a Long.
        return if (str?.trim().isNullOrEmpty()) listOf()
        else str!!.trim().split(SEPARATOR).map {it.toLong()}
    }

    companion object {
        const val SEPARATOR = ","
    }
}
