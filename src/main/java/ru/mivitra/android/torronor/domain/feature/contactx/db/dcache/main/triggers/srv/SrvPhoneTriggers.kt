/*
 * Keeps contactx_dcache in step with contactx_srv_phone. An inserted phone either updates the
 * cache rows already holding its msisdn or creates a new cache row. Either way, isImplicit is
 * taken from the srv meta data, and a new row also gets isBlocked from the black list. A deleted
 * phone unlinks or removes the cache rows of that srv contact and msisdn, and the name and avatar
 * fall back to the acp values. The two insert triggers have opposite WHEN conditions, so exactly
 * one of them fires per insert.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.srv

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Вставляем данные из srvPhone в общий dcache область.
 */
internal class SrvPhoneTriggers : SqliteTrigger {

    override fun create(db: SupportSQLiteDatabase){
        // Dropping first replaces older definitions that IF NOT EXISTS would otherwise keep.
        drop(db)

        // Changing srvContactId here fires dcache3 or dcache4, so the primary row is chosen again.
        // isImplicit falls back to 0 when the srv contact has no meta data row.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_insert_srv_phones_when_msisdn_is_in_cache AFTER INSERT ON contactx_srv_phone
                WHEN new.msisdn IN (SELECT msisdn FROM contactx_dcache where msisdn=new.msisdn)
                BEGIN
                    UPDATE contactx_dcache SET srvContactId=new.srvContactId, isTorronor=new.isTorronor, isChatBot=new.isChatBot,
                        isImplicit=ifnull((select isImplicit from contactx_srv_meta_data where srvContactId=new.srvContactId limit 1),0)
                        WHERE msisdn=new.msisdn;
                END;
            """)

        // The new row fires dcache1 or dcache2. isBlocked is computed here as 1 or 0 from
        // membership in the black list, because the black list triggers react only to changes in
        // the black list itself.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_insert_srv_phones_when_msisdn_not_in_cache AFTER INSERT ON contactx_srv_phone
                WHEN new.msisdn NOT IN (SELECT msisdn FROM contactx_dcache where msisdn=new.msisdn)
                BEGIN
                    INSERT INTO contactx_dcache 
                        (
                            msisdn, srvContactId, isTorronor, isChatBot,isImplicit,isBlocked
                        ) VALUES(new.msisdn,new.srvContactId,new.isTorronor,new.isChatBot,ifnull((select isImplicit from contactx_srv_meta_data where srvContactId=new.srvContactId limit 1),0),
                            new.msisdn IN (select msisdn from contactx_black_list));
                END;
            """)

        // A phone whose msisdn equals srvContactId is the srv contact's own number. Every cache
        // row of that srv contact is unlinked. Example: deleting phone ('X', 'X') clears the srv
        // data on both row 'X' and row 'Y' of contact X.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_delete_srv_phone_primary AFTER DELETE ON contactx_srv_phone
                WHEN old.srvContactId=old.msisdn
                BEGIN
                    UPDATE contactx_dcache SET srvContactId='', isTorronor=0, isChatBot=0,
                            srvAvatarUri='',
                            srvAvatarThumbUri='',
                            srvDisplayName='',
                            avatarUri=acpAvatarUri,
                            avatarThumbUri=acpAvatarThumbUri,
                            displayName=acpDisplayName
                        WHERE srvContactId=old.srvContactId;
                END;
            """)

        // For any other number of the srv contact, a cache row with no acp contact is deleted. A
        // row linked to an acp contact stays and loses only its srv data.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_delete_srv_phone_extra AFTER DELETE ON contactx_srv_phone
                WHEN old.srvContactId<>old.msisdn
                BEGIN
                    DELETE FROM contactx_dcache WHERE srvContactId=old.srvContactId AND msisdn=old.msisdn AND acpContactId=0;
                    UPDATE contactx_dcache SET srvContactId='', isTorronor=0, isChatBot=0,
                            srvAvatarUri='',
                            srvAvatarThumbUri='',
                            srvDisplayName='',
                            avatarUri=acpAvatarUri,
                            avatarThumbUri=acpAvatarThumbUri,
                            displayName=acpDisplayName
                        WHERE srvContactId=old.srvContactId AND msisdn=old.msisdn AND acpContactId>0;
                END;
            """)
    }

    /**
     * Names the four triggers created above. A trigger added to create must be listed here as
     * well, so that the leading drop removes it.
     */
    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_srv_phones_when_msisdn_is_in_cache;")
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_srv_phones_when_msisdn_not_in_cache;")
        db.execSQL("DROP TRIGGER IF EXISTS on_delete_srv_phone_primary;")
        db.execSQL("DROP TRIGGER IF EXISTS on_delete_srv_phone_extra;")
    }
}
