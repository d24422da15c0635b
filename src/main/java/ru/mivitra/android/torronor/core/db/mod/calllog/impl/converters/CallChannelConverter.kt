/*
 * Lets Room store a CallChannel column as its tag string and rebuild the value through
 * CallChannel.fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel

class CallChannelConverter {

    @TypeConverter
    fun fromCallChannel(channel: CallChannel) = channel.tag

    @TypeConverter
    fun fromString(str: String): CallChannel = CallChannel.fromString(str)

}
