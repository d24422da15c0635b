/*
 * Room type converter pair that writes a DomainReportScope column as the scope's tag string and
 * reads it back through DomainReportScope.fromString, with no null handling.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope

class DomainReportScopeConverter {

    @TypeConverter
    fun fromDomainReportScope(reportScope: DomainReportScope): String {
        return reportScope.tag
    }

    @TypeConverter
    fun fromString(str: String): DomainReportScope {
        return DomainReportScope.fromString(str)
    }
}
