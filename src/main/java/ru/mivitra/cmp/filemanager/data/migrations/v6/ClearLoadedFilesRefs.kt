package ru.mivitra.cmp.filemanager.data.migrations.v6

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops every reference to a loaded file, so each file is fetched again on its next use.
 */
class ClearLoadedFilesRefs : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `cache`")
    }
}
