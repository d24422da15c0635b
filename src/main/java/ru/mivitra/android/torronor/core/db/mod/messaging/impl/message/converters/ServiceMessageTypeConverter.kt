/*
 * Room converter that stores ServiceMessageType as an integer tag, writing NOT_SERVICE's tag for
 * null so the column is never null; reading hands a nullable Int to fromInt.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType

class ServiceMessageTypeConverter {
    
    @TypeConverter
    fun fromServiceMessageType(type: ServiceMessageType?): Int {
        return (type ?: ServiceMessageType.NOT_SERVICE).tag
    }
    
    @TypeConverter
    fun fromInt(tag: Int?): ServiceMessageType? {
        return ServiceMessageType.fromInt(tag)
    }
}
