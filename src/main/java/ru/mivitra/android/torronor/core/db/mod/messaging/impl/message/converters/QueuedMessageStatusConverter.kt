/*
 * Room converter that stores QueuedMessageStatus by enum constant name rather than a tag; reading
 * scans values() for an exact, case-sensitive match and returns null when none matches.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.QueuedMessageStatus

class QueuedMessageStatusConverter {

    @TypeConverter
    fun toString(status: QueuedMessageStatus): String {
        return status.name
    }

    @TypeConverter
    fun fromString(name: String): QueuedMessageStatus? {
        return QueuedMessageStatus.values().firstOrNull { it.name == name }
    }
}
