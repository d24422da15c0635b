/*
 * Room type converter for nullable MessageFileType columns, storing the tag string and mapping
 * null to null in both directions instead of calling fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType

class MessageFileTypeConverter {
    
    @TypeConverter
    fun fromMessageFileType(type: MessageFileType?): String? {
        return type?.tag
    }
    
    @TypeConverter
    fun fromString(str: String?): MessageFileType? {
        return if (str != null) MessageFileType.fromString(str) else null
    }
}
