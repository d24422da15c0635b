package ru.mivitra.cmp.filemanager.data.migrations.v5

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the file name that the user gave to a cached file; existing rows read null.
 */
class AddFilenameToCacheItem : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `cache` ADD COLUMN `filenameByUser` TEXT")
    }
}
