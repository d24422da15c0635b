/*
 * Mirrors display names from contactx_acp_names into contactx_dcache.acpDisplayName on insert and
 * update, for each cache row sharing the acpContactId. The merged displayName column is left
 * untouched.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

class AcpNameTriggers : SqliteTrigger {
    override fun create(db: SupportSQLiteDatabase) {
        // Dropping first lets a changed trigger body replace the installed one instead of being
        // skipped by IF NOT EXISTS. Unlike the avatar triggers, the name is copied without ifnull,
        // so a NULL displayName is stored as NULL.
        drop(db)
        // update acp name
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_update_acp_name AFTER UPDATE ON contactx_acp_names
                BEGIN
                    UPDATE contactx_dcache SET acpDisplayName=new.displayName WHERE acpContactId=new.acpContactId;
                --insert remote queue
                --update cache
                END;
            """
        )

        // insert acp name

        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_insert_acp_name AFTER INSERT ON contactx_acp_names
                BEGIN
                    UPDATE contactx_dcache SET acpDisplayName=new.displayName WHERE acpContactId=new.acpContactId;
                    --INSERT INTO 
                --insert remote queue
                --update cache
                END;
            """
        )
    }

    override fun drop(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_acp_name;")
        db.execSQL("DROP TRIGGER IF EXISTS on_update_acp_name;")
    }

}
