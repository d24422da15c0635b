/*
 * Room type converter pair that stores a DomainMentionsScope as its tag string and rebuilds it
 * through DomainMentionsScope.fromString on read, with no null handling either way.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope

class DomainMentionsScopeConverters {

    @TypeConverter
    fun fromDomainMentionsScope(mentionsScope: DomainMentionsScope): String {
        return mentionsScope.tag
    }

    @TypeConverter
    fun fromString(str: String): DomainMentionsScope {
        return DomainMentionsScope.fromString(str)
    }
}
