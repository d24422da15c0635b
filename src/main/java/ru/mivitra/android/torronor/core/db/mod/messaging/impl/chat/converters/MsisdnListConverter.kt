/*
 * Room converter that stores a string list as one comma-joined column.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters

import androidx.room.TypeConverter

class MsisdnListConverter {

    @TypeConverter
    fun fromMsisdnList(list: List<String>?): String {
        return list?.joinToString(SEPARATOR) ?: ""
    }

    @TypeConverter
    fun fromString(str: String?): List<String> {
        return when {
            str == null -> emptyList()
            // Blank input gives an empty list rather than split's one empty item. Only the whole
            // string is trimmed, so " a, b " gives ["a", " b"].
            str.trim().isEmpty() -> emptyList()
            else -> str.trim().split(SEPARATOR)
        }
    }

    companion object {
        const val SEPARATOR = ","
    }
}
