/*
 * Room converter for MessageFileUploadStatus: writing needs a non-null status and stores its tag,
 * while reading maps a null column to null and otherwise calls fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus

class MessageFileUploadStatusConverter {
    
    @TypeConverter
    fun fromMessageChannel(fileUploadStatus: MessageFileUploadStatus): String {
        return fileUploadStatus.tag
    }
    
    @TypeConverter
    fun fromString(str: String?): MessageFileUploadStatus? {
        return if (str != null) MessageFileUploadStatus.fromString(str) else null
    }
}
