/*
 * Room migration from schema version 7 to 8 adds non-null integer columns lastDownloadResult and
 * lastUploadResult to `cache`, filling existing rows with 0.
 */
package ru.mivitra.cmp.filemanager.data.migrations.v8

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddLastResultToCache : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `cache` ADD COLUMN lastDownloadResult INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `cache` ADD COLUMN lastUploadResult INTEGER DEFAULT 0 NOT NULL")
    }
}
