/*
 * Lets the black-list DAO be reached from a generic RoomDatabase and supplies the SQL that creates
 * its table. provide only casts, so the database class itself must implement this interface, or
 * the call throws NotImplementedError. IF NOT EXISTS lets migrateUp run against a database that
 * already has the table. Its single msisdn primary-key column matches BlackListItem.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao

internal interface ContactXBlackListDbComponent {

    fun blackListDao(): BlackListDao

    companion object {

        fun provide(db: RoomDatabase): ContactXBlackListDbComponent {
            return when (db) {
                is ContactXBlackListDbComponent -> db
                else -> TODO(
                    "ContactX component misconfiguration: " +
                            "RoomDatabase should implement ContactXBlackListDbComponent."
                )
            }
        }

        fun migrateUp(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `contactx_black_list` (
                        `msisdn` TEXT NOT NULL,
                        PRIMARY KEY(`msisdn`)
                    )
                    """
            )
        }
    }
}
