/*
 * Keeps contactx_dcache aligned with contactx_acp_phone. Inserting a number either links it to an
 * existing cache row or builds a new row from the acp and srv name, avatar and phone tables.
 * Deleting a number removes or unlinks the matching cache rows. create installs three triggers
 * after dropping the old ones.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
 * on_delete_acp_phone runs three statements in order. Rows for the old msisdn and acpContactId
 * with srvContactId "" are deleted. Rows that have a srvContactId get their acp columns cleared
 * and the merged columns recomputed from the srv columns, with msisdn as the name fallback. Last,
 * unlinked rows whose srvContactId equals the msisdn are deleted if more than one row carries it.
 * Example: with rows (M,5,M) and (M,7,M), deleting acp phone 5 turns the first into (M,0,M). The
 * count is 2, so that row is deleted, leaving (M,7,M).
 */
class AcpPhoneTriggers : SqliteTrigger {
    /**
     * The first insert trigger fires when the msisdn is already cached and sets acpContactId only
     * where it is 0. The second fires when no row has that msisdn with the same or a zero
     * acpContactId. A row at 0 satisfies that condition before or after being linked, so no
     * duplicate is added. Merged displayName prefers the srv username unless it is empty or equal
     * to the msisdn, then the acp name, then the msisdn. avatarUri prefers the srv avatarUri, then
     * the srv thumbnail, then the acp photo. isBlocked is membership in contactx_black_list.
     */
    override fun create(db: SupportSQLiteDatabase) {
        // Dropping first lets changed trigger bodies replace installed ones instead of being
        // skipped by IF NOT EXISTS.
        drop(db)

        // insert acp phone
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_insert_acp_phones_when_msisdn_is_in_cache AFTER INSERT ON contactx_acp_phone
                WHEN new.msisdn IN (SELECT msisdn FROM contactx_dcache where new.msisdn=msisdn)
                BEGIN
                    UPDATE contactx_dcache SET acpContactId=new.acpContactId --, msisdnFormatted=new.number --, isImplicit=0
                        WHERE msisdn=new.msisdn AND acpContactId=0;
                END;
            """
        )

        // insert acp phone
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_insert_acp_phones_when_msisdn_not_in_cache AFTER INSERT ON contactx_acp_phone
                WHEN new.msisdn NOT IN (SELECT msisdn FROM contactx_dcache where msisdn=new.msisdn and (new.acpContactId=acpContactId or acpContactId=0))
                --WHEN new.msisdn NOT IN (SELECT msisdn FROM contactx_dcache where msisdn=new.msisdn and (new.acpContactId=acpContactId or acpContactId=0))
                --WHEN new.msisdn NOT IN (SELECT msisdn FROM contactx_dcache where msisdn=new.msisdn and (new.contactId=acpContactId or acpContactId=0))
                BEGIN
                insert or replace into contactx_dcache (
                    msisdn, acpContactId, acpDisplayName, acpAvatarUri, acpAvatarThumbUri,srvContactId,isTorronor,
                    srvDisplayName, srvAvatarUri, srvAvatarThumbUri, 
                    displayName,
                    avatarUri,
                    avatarThumbUri,
                    isBlocked
                    --isImplicit
                )
                    select a.msisdn, a.acpContactId,
                        ifnull(can.displayName,""), 
                        ifnull(caa.photoUri,""), ifnull(caa.photoThumbUri,""),
                        ifnull(csp.srvContactId,""), ifnull(csp.isTorronor,0),
                        ifnull(csn.username,""),
                        ifnull(csa.avatarUri,""),
                        ifnull(csa.avatarThumbUri,""),
                        ifnull(case
                            when ifnull(csn.username,"")="" OR csn.username=a.msisdn THEN can.displayName
                            ELSE csn.username
                            END,a.msisdn),
                        ifnull(case
                            when ifnull(csa.avatarUri,"")="" AND ifnull(csa.avatarThumbUri,"")="" THEN caa.photoUri
                            when ifnull(csa.avatarUri,"")="" THEN csa.avatarThumbUri
                            ELSE csa.avatarUri
                            END,""),
                        ifnull(case
                            when ifnull(csa.avatarUri,"")="" AND ifnull(csa.avatarThumbUri,"")="" THEN caa.photoThumbUri
                            ELSE csa.avatarThumbUri
                            END,""),
                        a.msisdn IN (select msisdn from contactx_black_list)
                        --0 as isImplicit -- it still can be implicit even if ew user has it in acp
                    from (select new.msisdn as msisdn, new.acpContactId as acpContactId) as a
                        left join contactx_acp_names can ON a.acpContactId=can.acpContactId
                        left join contactx_acp_avatars caa ON a.acpContactId=caa.acpContactId
                        left join contactx_srv_phone csp ON a.msisdn=csp.srvContactId and a.msisdn=csp.msisdn
                        left join contactx_srv_name csn ON a.msisdn=csn.srvContactId
                        left join contactx_srv_avatar csa ON a.msisdn=csa.srvContactId
                        --ORDER by csp.isTorronor desc LIMIT 1
                        ;
                END;
            """
        )

        // delete acp phone
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_delete_acp_phone AFTER DELETE ON contactx_acp_phone
                BEGIN
                    DELETE FROM contactx_dcache WHERE acpContactId=old.acpContactId AND msisdn=old.msisdn AND srvContactId="";
                    UPDATE contactx_dcache SET acpContactId=0, acpDisplayName="", acpAvatarUri="", acpAvatarThumbUri="",
                        displayName=case
                            when ifnull(srvDisplayName,"")="" OR srvDisplayName=msisdn THEN msisdn
                            ELSE srvDisplayName
                            END,
                        avatarUri=case
                            when ifnull(srvAvatarUri,"")="" THEN ifnull(srvAvatarThumbUri,"")
                            ELSE srvAvatarUri
                            END,
                        avatarThumbUri=ifnull(srvAvatarThumbUri,"")
                        WHERE acpContactId=old.acpContactId AND msisdn=old.msisdn AND srvContactId<>"";
                    DELETE FROM contactx_dcache WHERE msisdn=old.msisdn AND acpContactId=0 AND srvContactId=old.msisdn AND 
                        (SELECT count(*) FROM contactx_dcache WHERE msisdn=old.msisdn AND srvContactId=old.msisdn)>1;
                END;
            """
        )


    }

    override fun drop(db: SupportSQLiteDatabase) {
        // on_update_acp_phone and add_deleted_phone_to_remote_sync_queue are not created by create
        // here. IF EXISTS makes these drops no-ops when they are absent.
        db.execSQL("DROP TRIGGER IF EXISTS on_update_acp_phone;")
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_acp_phones_when_msisdn_is_in_cache;")
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_acp_phones_when_msisdn_not_in_cache;")
        db.execSQL("DROP TRIGGER IF EXISTS on_delete_acp_phone;")
        db.execSQL("DROP TRIGGER IF EXISTS add_deleted_phone_to_remote_sync_queue;")


    }

}
