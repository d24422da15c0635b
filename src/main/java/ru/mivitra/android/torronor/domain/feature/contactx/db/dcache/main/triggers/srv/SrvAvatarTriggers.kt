/*
 * Copies an srv contact's avatar URIs into every cache row with that srvContactId whenever
 * contactx_srv_avatar gets an insert or an update. A NULL URI becomes empty. Writing srvAvatarUri
 * and srvAvatarThumbUri fires the cache avatar trigger, which then rebuilds the combined avatar.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.srv

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Обновление данных в кэше для контакта из srv (avatar)
 */
internal class SrvAvatarTriggers : SqliteTrigger {

    override fun create(db: SupportSQLiteDatabase){
        drop(db)

        // Mapping NULL to empty lets the empty checks in the cache avatar trigger fall through to
        // the acp values.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_update_srv_avatar AFTER UPDATE ON contactx_srv_avatar
                BEGIN
                    UPDATE contactx_dcache SET srvAvatarUri=ifnull(new.avatarUri,""), srvAvatarThumbUri=ifnull(new.avatarThumbUri,"") WHERE srvContactId=new.srvContactId;
                END;
            """)

        // Same copy on insert, so an avatar stored after its cache rows exist reaches them without
        // a later update.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_insert_srv_avatar AFTER INSERT ON contactx_srv_avatar
                BEGIN
                    UPDATE contactx_dcache SET srvAvatarUri=ifnull(new.avatarUri,""), srvAvatarThumbUri=ifnull(new.avatarThumbUri,"") WHERE srvContactId=new.srvContactId;
                END;
            """)

    }

    override fun drop(db: SupportSQLiteDatabase){
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_srv_avatar;")
        db.execSQL("DROP TRIGGER IF EXISTS on_update_srv_avatar;")
    }
}
