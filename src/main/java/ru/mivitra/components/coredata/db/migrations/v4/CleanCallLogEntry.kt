/*
 * Empties CallLogEntry during a migration. The table and its schema stay; only the rows go.
 */
package ru.mivitra.components.coredata.db.migrations.v4

import androidx.sqlite.db.SupportSQLiteDatabase

class CleanCallLogEntry(private val database: SupportSQLiteDatabase) {

    fun execute() {
        // There is no WHERE clause, so every row is removed, whatever its contents.
        val query = "DELETE FROM CallLogEntry"
        database.execSQL(query)
    }
}
