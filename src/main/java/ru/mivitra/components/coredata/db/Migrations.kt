/*
 * Groups the Room schema migrations as nested classes, one for each version step from 1 to 5. Each
 * class calls execute() on one or two step objects, passing the open database, and then logs its
 * version pair.
 */
package ru.mivitra.components.coredata.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.components.coredata.db.migrations.v2.AddMsgFirstUnreadIndex
import ru.mivitra.components.coredata.db.migrations.v3.AddPromosTable
import ru.mivitra.components.coredata.db.migrations.v4.CleanCallLogEntry
import ru.mivitra.components.coredata.db.migrations.v4.ClearHIndexCallLog
import timber.log.Timber

/**
 * TorroNor Database Migration File
 */
class Migrations {
    /**
     * Room chains these classes by their constructor versions, so a database moving from 1 to 5
     * runs all four classes in order. The startVersion and endVersion in each log line are those
     * constructor arguments.
     */
    class Migration_1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            AddMsgFirstUnreadIndex(database).execute()
            Timber.tag("Database.MIGRATION").d("migrate($startVersion, $endVersion) -> successfully [AddMsgFirstUnreadIndex].")
        }
    }

    class Migration_2_3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            AddPromosTable(database).execute()
            Timber.tag("Database.MIGRATION").d("migrate($startVersion, $endVersion) -> successfully [AddPromosTable].")
        }
    }

    class Migration_3_4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            CleanCallLogEntry(database).execute()
            // Runs after CleanCallLogEntry in the same migrate call, and the log line below is
            // reached only if both execute() calls return without throwing.
            ClearHIndexCallLog(database).execute()
            Timber.tag("Database.MIGRATION").d("migrate($startVersion, $endVersion) -> successfully [CleanCallLogEntry,ClearHIndexCallLog].")
        }
    }

    class Migration_4_5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Repeats the two steps of Migration_3_4, so a database upgraded from version 3 to 5
            // runs each of them twice, once per step.
            CleanCallLogEntry(database).execute()
            ClearHIndexCallLog(database).execute()
            Timber.tag("Database.MIGRATION").d("migrate($startVersion, $endVersion) -> successfully [CleanCallLogEntry,ClearHIndexCallLog].")
        }
    }
}
