/*
 * Room converter that stores a ChatType as its tag and rebuilds it with ChatType.fromString.
 * Unlike BotTypeConverter, both directions are non-nullable.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

class ChatTypeConverter {

    @TypeConverter
    fun fromChatType(type: ChatType): String {
        return type.tag
    }

    @TypeConverter
    fun fromString(str: String): ChatType {
        return ChatType.fromString(str)
    }
}
