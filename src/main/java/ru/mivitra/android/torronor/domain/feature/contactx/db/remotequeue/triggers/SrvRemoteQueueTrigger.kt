/*
 * Installs SQLite triggers that keep contactx_remote_sync_queue in step with contactx_acp_phone,
 * contactx_acp_names and contactx_dcache. Adding or renaming a phone or a contact name queues SEND
 * rows that carry the names. Removing a number, or changing it to another, queues a DELETE row for
 * the old number. Inserting an implicit cache row queues a SEND row flagged as implicit. The
 * DELETE statements inside these triggers always skip BLOCK and UNBLOCK rows, so those survive any
 * phone change.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.triggers

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.SyncAction

class SrvRemoteQueueTrigger: SqliteTrigger {

    /**
     * Removes all six triggers by name. IF EXISTS makes each statement a no-op for a trigger that
     * is not there, so this also works on a fresh database.
     */
    override fun drop(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TRIGGER IF EXISTS srv_remote_queue_on_insert_acp_phone_and_contact_name_exists;")
        db.execSQL("DROP TRIGGER IF EXISTS srv_remote_queue_on_update_acp_phone;")
        db.execSQL("DROP TRIGGER IF EXISTS srv_remote_queue_on_delete_acp_phone;")
        db.execSQL("DROP TRIGGER IF EXISTS srv_remote_queue_on_insert_acp_name;")
        db.execSQL("DROP TRIGGER IF EXISTS srv_remote_queue_on_update_acp_name_and_has_acpContactId;")
        db.execSQL("DROP TRIGGER IF EXISTS srv_remote_queue_on_insert_implicit;")
    }

    override fun create(db: SupportSQLiteDatabase) {
        // Dropping first matters because CREATE TRIGGER IF NOT EXISTS would keep an older trigger
        // of the same name with its old body.
        drop(db)

        // Clears pending work for the number but keeps BLOCK and UNBLOCK rows. Because action and
        // msisdn together are the key, the DELETE row is queued beside such a surviving row.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS srv_remote_queue_on_delete_acp_phone AFTER DELETE ON contactx_acp_phone
                WHEN old.msisdn NOT IN (SELECT msisdn FROM contactx_acp_phone)
                BEGIN
                    DELETE FROM contactx_remote_sync_queue WHERE msisdn=old.msisdn AND  `action`<>${SyncAction.BLOCK.id} AND `action`<>${SyncAction.UNBLOCK.id};
                    INSERT OR IGNORE INTO contactx_remote_sync_queue (`action`, msisdn, acpContactId) VALUES(${SyncAction.DELETE.id}, old.msisdn, old.acpContactId);
                END;
            """)

        // s is a one-row table. The JOIN expands it into one row per phone of that contact,
        // and the unqualified msisdn comes from cap. OR REPLACE replaces only a pending SEND on
        // those numbers; rows with other actions stay beside it.
        val nameSyncSql = """
                    INSERT OR REPLACE INTO contactx_remote_sync_queue
                        (`action`, msisdn, acpContactId, contact_display_name, contact_first_name, contact_last_name)
                        SELECT
                            `action`,
                            msisdn,
                            s.acpContactId,
                            new.displayName as contact_display_name,
                            new.givenName as contact_first_name,
                            new.lastName as contact_last_name
                            FROM (
                                SELECT
                                    ${SyncAction.SEND.id} as `action`,
                                    new.acpContactId as acpContactId
                            ) as s
                            JOIN contactx_acp_phone cap ON s.acpContactId=cap.acpContactId;
        """.trimIndent()

        // Queues or refreshes a SEND row with the new names for every phone of the contact. A
        // contact with no phones yet joins to no rows and queues nothing; the phone insert trigger
        // adds the names once a phone arrives. The replaced row takes enqueued 0, so it leaves any
        // current batch.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS srv_remote_queue_on_insert_acp_name AFTER INSERT ON contactx_acp_names
                BEGIN
                    $nameSyncSql
                END;
            """)

        // Fires only when the display, given or last name differs from the old value, so an update
        // that touches only other columns queues nothing.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS srv_remote_queue_on_update_acp_name_and_has_acpContactId AFTER UPDATE ON contactx_acp_names
                WHEN new.displayName<>old.displayName OR new.lastName<>old.lastName OR new.givenName<>old.givenName
                BEGIN
                    $nameSyncSql
                END;
            """)

        // Fires only when a name row already exists for the contact. It first clears this number's
        // non-BLOCK and non-UNBLOCK rows, such as a pending DELETE from an earlier removal. It
        // then queues a SEND row with the names, turning null names into empty strings. For
        // example, a number that is removed and added again ends up with only a SEND row.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS srv_remote_queue_on_insert_acp_phone_and_contact_name_exists AFTER INSERT ON contactx_acp_phone
                WHEN new.acpContactId IN (SELECT acpContactId FROM contactx_acp_names WHERE new.acpContactId=acpContactId)
                BEGIN
                    DELETE FROM contactx_remote_sync_queue WHERE msisdn=new.msisdn AND `action`<>${SyncAction.BLOCK.id} AND `action`<>${SyncAction.UNBLOCK.id};
                    INSERT OR REPLACE INTO contactx_remote_sync_queue
                        (`action`, msisdn, acpContactId, contact_display_name, contact_first_name, contact_last_name)
                        SELECT
                            ${SyncAction.SEND.id} AS `action`,
                            new.msisdn AS msisdn,
                            new.acpContactId as acpContactId,
                            ifnull(can.displayName,"") AS contact_display_name,
                            ifnull(can.givenName,"") AS contact_first_name,
                            ifnull(can.lastName,"") AS contact_last_name
                            FROM contactx_acp_names can WHERE new.acpContactId=can.acpContactId
                    ;
                END;
            """)

        // Fires only when the number itself changes. The old number is cleared and gets a DELETE
        // row only if no phone row still holds it; both steps check this with NOT IN. For example,
        // changing 100 to 200 while another phone keeps 100 leaves 100's rows alone and queues a
        // SEND for 200. The new number's SEND comes from the names table, so a contact with no
        // names gets no SEND row.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS srv_remote_queue_on_update_acp_phone AFTER UPDATE ON contactx_acp_phone
                WHEN old.msisdn<>new.msisdn
                BEGIN
                    DELETE FROM contactx_remote_sync_queue WHERE msisdn=old.msisdn AND  `action`<>${SyncAction.BLOCK.id} AND `action`<>${SyncAction.UNBLOCK.id}
                        AND old.msisdn NOT IN (SELECT msisdn FROM contactx_acp_phone);
                    INSERT OR IGNORE INTO contactx_remote_sync_queue (`action`, msisdn, acpContactId)
                        SELECT ${SyncAction.DELETE.id}, old.msisdn, old.acpContactId
                        WHERE old.msisdn NOT IN (SELECT msisdn FROM contactx_acp_phone);
                    DELETE FROM contactx_remote_sync_queue WHERE msisdn=new.msisdn AND  `action`<>${SyncAction.BLOCK.id} AND `action`<>${SyncAction.UNBLOCK.id};
                    INSERT OR REPLACE INTO contactx_remote_sync_queue
                        (`action`, msisdn, acpContactId, contact_display_name, contact_first_name, contact_last_name)
                        SELECT
                            ${SyncAction.SEND.id} AS `action`,
                            new.msisdn AS msisdn,
                            new.acpContactId as acpContactId,
                            ifnull(can.displayName,"") AS contact_display_name,
                            ifnull(can.givenName,"") AS contact_first_name,
                            ifnull(can.lastName,"") AS contact_last_name
                            FROM contactx_acp_names can WHERE new.acpContactId=can.acpContactId;
                END;
            """)

        // Fires only for implicit cache rows and queues a SEND with isImplicit set and the display
        // name, or an empty string if it is null. Because of OR REPLACE, an existing SEND row for
        // the number, marked or not, is replaced by an unmarked row.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS srv_remote_queue_on_insert_implicit AFTER INSERT ON contactx_dcache
                WHEN new.isImplicit=1
                BEGIN
                    INSERT OR REPLACE INTO contactx_remote_sync_queue
                        (`action`,msisdn,contact_display_name,isImplicit)
                        VALUES (
                            ${SyncAction.SEND.id}, 
                            new.msisdn,
                            ifnull(new.displayName,""),
                            new.isImplicit
                        );
                END;
            """)
    }
}
