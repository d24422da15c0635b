/*
 * Creates the Promos table with the same columns that the Promos entity declares. The query text
 * matches PromosDbComponent.CREATE_TABLE_QUERY character for character.
 */
package ru.mivitra.components.coredata.db.migrations.v3

import androidx.sqlite.db.SupportSQLiteDatabase

class AddPromosTable(private val database: SupportSQLiteDatabase) {
    fun execute() {
        // IF NOT EXISTS makes a repeat run a no-op. Booleans, Longs and the language enum are all
        // stored as INTEGER columns.
        val query = "CREATE TABLE IF NOT EXISTS `Promos` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`remoteId` INTEGER NOT NULL, " +
                "`language` INTEGER NOT NULL, " +
                "`banner` INTEGER NOT NULL, " +
                "`news` INTEGER NOT NULL, " +
                "`promo` INTEGER NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`text` TEXT NOT NULL, " +
                "`date` INTEGER NOT NULL, " +
                "`order` INTEGER NOT NULL, " +
                "`redirectUrl` TEXT NOT NULL)"

        database.execSQL(query)
    }
}
