/*
 * Lets Room store a CallDirection column as its tag string and rebuild the value through
 * CallDirection.fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection

class CallDirectionConverter {

    @TypeConverter
    fun fromDirection(direction: CallDirection) = direction.tag

    @TypeConverter
    fun fromString(str: String): CallDirection = CallDirection.fromString(str)

}
