/*
 * Queues each number newly inserted into contactx_acp_phone in contactx_remote_sync_queue with
 * action 1, unless that msisdn is already queued.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

class AcpPhoneToRemoteQueueTriggers : SqliteTrigger {
    override fun create(db: SupportSQLiteDatabase) {
        // The WHEN guard skips numbers already queued, and OR IGNORE drops inserts that hit a
        // constraint. A NULL new.msisdn makes NOT IN yield NULL when the queue is non-empty, so
        // nothing is queued.
        drop(db)

        // insert acp phone
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_insert_acp_phones_add_to_remote_queue AFTER INSERT ON contactx_acp_phone
                WHEN new.msisdn NOT IN (SELECT msisdn FROM contactx_remote_sync_queue)
                BEGIN
                    INSERT OR IGNORE INTO contactx_remote_sync_queue (`action`, msisdn) VALUES(1, new.msisdn);
                END;
            """
        )
    }

    override fun drop(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_acp_phones_add_to_remote_queue;")
    }

}
