/*
 * Room type converter for nullable MessageStatus columns: the status is kept as its tag string,
 * and null passes through unchanged in both directions.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus

class MessageStatusConverter {
    
    @TypeConverter
    fun fromMessageStatus(status: MessageStatus?): String? {
        return status?.tag
    }
    
    @TypeConverter
    fun fromString(str: String?): MessageStatus? {
        return if (str != null) MessageStatus.fromString(str) else null
    }
}
