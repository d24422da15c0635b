/*
 * Copies srv names from contactx_srv_name into srvDisplayName of matching cache rows on insert and
 * update, turning a NULL username into empty. That write fires the cache name trigger, which then
 * recomputes displayName from the srv and acp names.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.srv

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Обновление данных в кэше для контакта из srv (name)
 */
internal class SrvNameTriggers : SqliteTrigger {

    override fun create(db: SupportSQLiteDatabase){
        drop(db)

        // A name with an srvContactId matches by srvContactId. A name whose srvContactId is empty
        // matches cache rows whose msisdn equals the username.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_update_srv_name AFTER UPDATE ON contactx_srv_name
                BEGIN
                    UPDATE contactx_dcache SET srvDisplayName=ifnull(new.username,"") 
                    WHERE 
                        (new.srvContactId<>"" AND srvContactId=new.srvContactId)
                        OR (new.srvContactId="" AND msisdn=new.username);
                END;
            """)

        // Insert mirrors update, so a name stored after its cache rows exist is applied without
        // needing a second write.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_insert_srv_name AFTER INSERT ON contactx_srv_name
                BEGIN
                    UPDATE contactx_dcache SET srvDisplayName=ifnull(new.username,"") 
                    WHERE 
                        (new.srvContactId<>"" AND srvContactId=new.srvContactId)
                        OR (new.srvContactId="" AND msisdn=new.username);
                END;
            """)
    }

    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_srv_name;")
        db.execSQL("DROP TRIGGER IF EXISTS on_update_srv_name;")
    }
}
