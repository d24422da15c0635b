/*
 * Room converter for MessageFileDownloadStatus: writing takes a non-null status and stores its
 * tag, while reading accepts a null column and returns null without calling fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileDownloadStatus

class MessageFileDownloadStatusConverter {
    
    @TypeConverter
    fun fromMessageFileDownloadStatus(fileDownloadStatus: MessageFileDownloadStatus): String {
        return fileDownloadStatus.tag
    }
    
    @TypeConverter
    fun fromString(str: String?): MessageFileDownloadStatus? {
        return if (str != null) MessageFileDownloadStatus.fromString(str) else null
    }
}
