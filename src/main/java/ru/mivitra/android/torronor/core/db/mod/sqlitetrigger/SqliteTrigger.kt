package ru.mivitra.android.torronor.core.db.mod.sqlitetrigger

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Абстракция над созданием и удалением SQLite-триггера в базе данных.
 *
 * @see [SqliteTriggers]
 */
interface SqliteTrigger {

    /**
     * Выполняет создание данного триггера в БД [db].
     */
    fun create(db: SupportSQLiteDatabase)

    /**
     * Выполняет удаление данного триггера в БД [db].
     */
    fun drop(db: SupportSQLiteDatabase)
}
