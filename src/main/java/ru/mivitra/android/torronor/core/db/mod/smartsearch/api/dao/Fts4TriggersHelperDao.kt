package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao

import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The trigger names follow Room's room_fts_content_sync_<table>_<event> pattern, so they must
 * match what Room creates for MessageFts.
 */
abstract class Fts4TriggersHelperDao(private val roomDatabase: RoomDatabase) {

    @Query("DELETE FROM MessageFts")
    abstract fun clearMessageFts()

    /**
     * FTS4 special command: writing 'rebuild' into the column named after the table refills the
     * whole index from the content table Message.
     */
    @Query("INSERT INTO MessageFts(MessageFts) VALUES ('rebuild')")
    abstract fun rebuildMessageFts()

    /**
     * Если среди триггеров БД не найден триггер с LOWER, очищает и перестраивает [MessageFts],
     * после чего пересоздаёт триггеры синхронизации FTS4 таблицы так, чтобы текст
     * индексировался в нижнем регистре (LOWER(...)).
     */
    open fun checkAndApplyLowerCaseFix() {
        val sqliteDb = roomDatabase.openHelper.readableDatabase
        if (!needLowerCaseFix(sqliteDb)) return

        // Clearing and then rebuilding refills the index from the current Message rows before the
        // triggers are replaced.
        clearMessageFts()
        rebuildMessageFts()

        val writableDb = roomDatabase.openHelper.writableDatabase
        replaceToTriggersWithLowerCase(writableDb)
    }

    companion object {

        /**
         * True if no trigger's SQL contains LOWER. LIKE ignores ASCII case, so 'lower' also
         * counts. Any query failure gives false, and the fix is then skipped.
         */
        fun needLowerCaseFix(readableDatabase: SupportSQLiteDatabase): Boolean {
            kotlin.runCatching {
                readableDatabase.query("select sql from sqlite_master " +
                        "where type = 'trigger' AND sql LIKE '%LOWER%'")
                    .use { cursor ->
                        return !cursor.moveToFirst()
                    }
            }
            return false
        }

        fun replaceToTriggersWithLowerCase(writableDatabase: SupportSQLiteDatabase) {
            // Errors are swallowed. A failing statement skips every later statement, and the
            // transaction then undoes the statements that already ran.
            writableDatabase.beginTransaction()
            kotlin.runCatching {
                writableDatabase.apply {
                    execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_MessageFts_BEFORE_UPDATE;")
                    execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_MessageFts_BEFORE_DELETE;")
                    execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_MessageFts_AFTER_UPDATE;")
                    execSQL("DROP TRIGGER IF EXISTS room_fts_content_sync_MessageFts_AFTER_INSERT;")

                    // The BEFORE triggers remove the old index row by docid and the AFTER triggers
                    // insert the new text, so an update leaves one row per Message rowid.
                    execSQL(
                        """CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_BEFORE_UPDATE BEFORE UPDATE ON Message BEGIN
                        |  DELETE FROM MessageFts WHERE docid=old.rowid;
                        |END;""".trimMargin()
                    )
                    execSQL(
                        """CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_BEFORE_DELETE BEFORE DELETE ON Message BEGIN
                        |  DELETE FROM MessageFts WHERE docid=old.rowid;
                        |END;""".trimMargin()
                    )
                    // filename matches the fileName column because SQLite column names are
                    // case-insensitive.
                    execSQL(
                        """CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_AFTER_UPDATE AFTER UPDATE ON Message BEGIN
                        |  INSERT INTO MessageFts(docid, body, filename) VALUES(new.rowid, LOWER(new.body), LOWER(new.filename));
                        |END;""".trimMargin()
                    )
                    execSQL(
                        """CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_MessageFts_AFTER_INSERT AFTER INSERT ON Message BEGIN
                        |  INSERT INTO MessageFts(docid, body, filename) VALUES(new.rowid, LOWER(new.body), LOWER(new.filename));
                        |END;""".trimMargin()
                    )
                }
            }.onSuccess { writableDatabase.setTransactionSuccessful() }
            writableDatabase.endTransaction()
        }

    }
}
