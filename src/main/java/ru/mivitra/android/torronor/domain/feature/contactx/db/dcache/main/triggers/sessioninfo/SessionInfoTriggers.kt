package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.sessioninfo

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Вставляем данные из SessionInfo
 */
internal class SessionInfoTriggers : SqliteTrigger {

    override fun create(db: SupportSQLiteDatabase) {
        drop(db)

        // Each session msisdn becomes an implicit torronor srv contact whose srvContactId is the
        // msisdn. Meta data is inserted before the phone, so the phone insert triggers can already
        // read isImplicit=1. A null userName falls back to the msisdn. OR IGNORE skips rows that
        // break a constraint.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_insert_session_info AFTER INSERT ON SessionInfo
                BEGIN
                    INSERT OR IGNORE INTO contactx_srv_meta_data (srvContactId, hindex, isImplicit) VALUES (new.msisdn, 0, 1);
                    INSERT OR IGNORE  INTO contactx_srv_phone (srvContactId, msisdn, isTorronor, isChatBot) VALUES (new.msisdn, new.msisdn, 1, 0);
                    INSERT OR IGNORE  INTO contactx_srv_name (srvContactId, username) VALUES (new.msisdn, ifnull(new.userName, new.msisdn));
                    INSERT OR IGNORE  INTO contactx_srv_avatar (srvContactId, avatarId) VALUES (new.msisdn, new.avatarId);
                END;
            """)

        // `<>` with a NULL on either side is not true, so a null name or avatarId never causes an
        // update. A new avatarId clears both cached uris.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_update_session_info AFTER UPDATE ON SessionInfo
                BEGIN
                    UPDATE contactx_srv_name SET username=new.userName WHERE new.msisdn=srvContactId AND username<>new.userName;
                    UPDATE contactx_srv_avatar SET avatarId=new.avatarId, avatarUri=NULL, avatarThumbUri=NULL WHERE new.msisdn=srvContactId AND avatarId<>new.avatarId;
                END;
            """)
    }

    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_session_info;")
        db.execSQL("DROP TRIGGER IF EXISTS on_update_session_info;")
    }
}
