/*
 * Room type converter for nullable MessageChannel columns: a channel is stored as its tag, and
 * null stays null both ways without calling fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel

class MessageChannelConverter {
    
    @TypeConverter
    fun fromMessageChannel(channel: MessageChannel?): String? {
        return channel?.tag
    }
    
    @TypeConverter
    fun fromString(str: String?): MessageChannel? {
        return if (str != null) MessageChannel.fromString(str) else null
    }
}
