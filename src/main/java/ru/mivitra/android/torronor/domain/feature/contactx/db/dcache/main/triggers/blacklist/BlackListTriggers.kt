/*
 * Keeps the isBlocked flag of cache rows in step with contactx_black_list. Adding a number to the
 * black list marks every cache row with that msisdn as blocked, and removing it clears the flag.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.blacklist

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Обновление данных в кэше для контакта из черного списка
 */
internal class BlackListTriggers : SqliteTrigger {

    override fun create(db: SupportSQLiteDatabase) {
        // Dropping first makes create repeatable and replaces any older trigger definitions, which
        // CREATE TRIGGER IF NOT EXISTS alone would keep unchanged.
        drop(db)

        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_insert_blocked_msisdn AFTER INSERT ON contactx_black_list
                BEGIN
                    UPDATE contactx_dcache SET isBlocked=1 WHERE msisdn=new.msisdn;
                END;
            """)

        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_delete_blocked_msisdn AFTER DELETE ON contactx_black_list
                BEGIN
                    UPDATE contactx_dcache SET isBlocked=0 WHERE msisdn=old.msisdn;
                END;
            """)
    }

    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_blocked_msisdn;")
        db.execSQL("DROP TRIGGER IF EXISTS on_delete_blocked_msisdn;")
    }
}
