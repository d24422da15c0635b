/*
 * Room converter that stores a BotType as its tag string and reads it back through
 * BotType.fromString. A null type is written as null.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.converters

import androidx.room.TypeConverter
import ru.mivitra.torronor.shared.android.bot.config.BotType

class BotTypeConverter {

    @TypeConverter
    fun fromChatBotType(type: BotType?): String? {
        return type?.tag
    }

    @TypeConverter
    fun fromString(str: String?): BotType? {
        return BotType.fromString(str)
    }
}
