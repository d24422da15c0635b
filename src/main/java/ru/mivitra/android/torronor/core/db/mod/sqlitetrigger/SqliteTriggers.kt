package ru.mivitra.android.torronor.core.db.mod.sqlitetrigger

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * [SqliteTrigger] ABSTRACT-реализация для сборки из нескольких [SqliteTrigger] в одно множество
 * триггеров.
 *
 * @see [SqliteTrigger]
 */
abstract class SqliteTriggers(private vararg val sqliteTriggers: SqliteTrigger) : SqliteTrigger {

    /**
     * Triggers are created and dropped in the order given to the constructor, and an exception
     * skips the remaining ones.
     */
    override fun create(db: SupportSQLiteDatabase) {
        sqliteTriggers.forEach { it.create(db) }
    }

    override fun drop(db: SupportSQLiteDatabase) {
        sqliteTriggers.forEach { it.drop(db) }
    }
}
