/*
 * Adds a nullable msgFirstUnreadIndex column to ChatInfo. Existing rows read NULL until something
 * writes the column.
 */
package ru.mivitra.components.coredata.db.migrations.v2

import androidx.sqlite.db.SupportSQLiteDatabase

class AddMsgFirstUnreadIndex(private val database: SupportSQLiteDatabase) {

    fun execute() {
        // ALTER TABLE fails if the column already exists, so this must run only once per database.
        database.execSQL("ALTER TABLE ChatInfo ADD COLUMN `msgFirstUnreadIndex` INTEGER DEFAULT NULL")
    }
}
