/*
 * Resets the stored VALUE to 0 for HIndexItemEntity rows whose scope is 'call_log'. Rows with
 * other scopes keep their values.
 */
package ru.mivitra.components.coredata.db.migrations.v4

import androidx.sqlite.db.SupportSQLiteDatabase

class ClearHIndexCallLog(private val database: SupportSQLiteDatabase) {

    fun execute() {
        val query = "UPDATE HIndexItemEntity " +
                "SET VALUE = 0 " +
                "WHERE scope = 'call_log'"

        database.execSQL(query)
    }
}
