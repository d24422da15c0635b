/*
 * Room migration from schema 6 to 7 that adds a text uuid column to the cache table and makes it
 * part of the composite primary key. SQLite cannot alter a primary key in place, so the table is
 * renamed, recreated under the old name, refilled from the renamed copy, and the copy dropped.
 * Each step depends on the one before it.
 */
package ru.mivitra.cmp.filemanager.data.migrations.v7

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUuidToCache: Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Frees the name cache for the new schema while keeping the version 6 rows readable.
        database.execSQL("ALTER TABLE `cache` RENAME TO `cache_v6`")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cache` (" +
                    "`sourceService` INTEGER NOT NULL, " +
                    "`fileId` INTEGER NOT NULL, " +
                    "`uuid` TEXT NOT NULL DEFAULT '', " +
                    "`chatId` INTEGER NOT NULL, " +
                    "`profileId` TEXT NOT NULL, " +
                    "`smsCenterMessageId` INTEGER NOT NULL, " +
                    "`relativePath` TEXT NOT NULL, " +
                    "`localSize` INTEGER NOT NULL, " +
                    "`srcSize` INTEGER NOT NULL, " +
                    "`deleted` INTEGER NOT NULL, " +
                    "`checksum` TEXT NOT NULL, " +
                    "`variant` INTEGER NOT NULL, " +
                    "`filenameByUser` TEXT, " +
                    "PRIMARY KEY(`sourceService`, `chatId`, `uuid`, `profileId`, `smsCenterMessageId`, `variant`)" +
                    ")"
        )

        // uuid is absent from both column lists, so every copied row gets that column's DEFAULT
        // value.
        database.execSQL(
            """INSERT INTO cache (
                    `sourceService`,
                    `fileId`,
                    `chatId`,
                    `profileId`,
                    `smsCenterMessageId`,
                    `relativePath`,
                    `localSize`,
                    `srcSize`,
                    `deleted`,
                    `checksum`,
                    `variant`,
                    `filenameByUser`
                ) SELECT 
                    `sourceService`,
                    `fileId`,
                    `chatId`,
                    `profileId`,
                    `smsCenterMessageId`,
                    `relativePath`,
                    `localSize`,
                    `srcSize`,
                    `deleted`,
                    `checksum`,
                    `variant`,
                    `filenameByUser`
                FROM cache_v6
                """
        )

        // Runs last, after the rows have been copied into the new table.
        database.execSQL("DROP TABLE `cache_v6`")
    }
}
