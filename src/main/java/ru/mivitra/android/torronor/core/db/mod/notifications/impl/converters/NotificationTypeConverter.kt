/*
 * Room stores a NotificationType as its enum name and reads it back with valueOf, which throws
 * IllegalArgumentException for a stored name that matches no constant.
 */
package ru.mivitra.android.torronor.core.db.mod.notifications.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType

class NotificationTypeConverter {

    @TypeConverter
    fun fromNotificationType(type: NotificationType): String = type.name

    @TypeConverter
    fun fromString(str: String): NotificationType = NotificationType.valueOf(str)
}
