/*
 * Exposes the calendar record DAO; the companion Provider casts a RoomDatabase to this component.
 */
package ru.mivitra.android.torronor.core.db.mod.calendar.api.component

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.calendar.api.dao.CalRecordDao

interface CalendarDbComponent : DbComponent {

    fun calRecordDao(): CalRecordDao

    companion object : DbComponent.Provider<CalendarDbComponent>
}
