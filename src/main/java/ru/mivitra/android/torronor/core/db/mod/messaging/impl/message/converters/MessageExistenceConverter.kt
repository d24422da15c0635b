/*
 * Room type converter for nullable MessageExistence columns: the value is stored as its tag
 * string, and a null column returns null before fromString is reached.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence

class MessageExistenceConverter {
    
    @TypeConverter
    fun fromMessageExistence(existence: MessageExistence?): String? {
        return existence?.tag
    }
    
    @TypeConverter
    fun fromString(str: String?): MessageExistence? {
        return if (str != null) MessageExistence.fromString(str) else null
    }
}
