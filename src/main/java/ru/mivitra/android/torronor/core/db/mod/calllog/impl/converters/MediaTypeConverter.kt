/*
 * Lets Room store a MediaType column as its tag string and rebuild it through
 * MediaType.fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType

class MediaTypeConverter {

    @TypeConverter
    fun fromMediaType(mediaType: MediaType) = mediaType.tag

    @TypeConverter
    fun fromString(str: String): MediaType = MediaType.fromString(str)

}
