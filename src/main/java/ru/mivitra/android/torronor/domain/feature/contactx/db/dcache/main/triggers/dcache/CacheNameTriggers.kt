/*
 * Recomputes displayName of cache rows when srvDisplayName or acpDisplayName is updated. The srv
 * name is preferred unless it is empty or just repeats the msisdn and a non-empty acp name exists.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.dcache

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Обновление данных в кэше. При изменении srv или acp имени - выставляем имя в единое поле
 */
internal class CacheNameTriggers : SqliteTrigger {

    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("DROP TRIGGER IF EXISTS on_update_cache_name;")
    }

    override fun create(db: SupportSQLiteDatabase){
        drop(db)

        // Example: srv name '79001234567' equal to the msisdn and acp name 'Ann' give 'Ann'. With
        // an empty acp name, the msisdn stays. Rows without srvContactId are matched by msisdn and
        // acpContactId instead of srvContactId.
        db.execSQL(
            """
                CREATE TRIGGER IF NOT EXISTS on_update_cache_name AFTER UPDATE OF srvDisplayName,acpDisplayName ON contactx_dcache
                BEGIN 
                    UPDATE contactx_dcache SET 
                        displayName=case
                            when (new.srvDisplayName="" OR new.srvDisplayName=new.msisdn) AND new.acpDisplayName<>'' THEN new.acpDisplayName
                            ELSE new.srvDisplayName
                            END
                        WHERE (new.srvContactId<>"" AND srvContactId=new.srvContactId AND acpContactId=new.acpContactId)
                            OR (new.srvContactId="" AND msisdn=new.msisdn AND acpContactId=new.acpContactId);
                END;
            """)

    }
}
