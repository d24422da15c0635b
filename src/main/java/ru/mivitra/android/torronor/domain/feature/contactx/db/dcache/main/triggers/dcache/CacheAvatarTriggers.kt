/*
 * Recomputes the combined avatarUri and avatarThumbUri of a cache row whenever one of its four srv
 * or acp avatar columns is updated. Srv values win, and acp values are used only when both srv
 * columns are empty.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.dcache

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

/**
Обновление данных в кэше. При изменении srv авы или acp авы - выставляем замененную ava в единое поле
 */
internal class CacheAvatarTriggers : SqliteTrigger {

    override fun drop(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TRIGGER IF EXISTS on_update_cache_avatar;")
    }

    override fun create(db: SupportSQLiteDatabase) {
        drop(db)

        // Example: srvAvatarUri empty, srvAvatarThumbUri 't' and acpAvatarUri 'a' give avatarUri
        // 't' and avatarThumbUri 't'. The trigger watches only the four source columns, so its own
        // write to the combined columns does not fire it again.
        db.execSQL("""
                CREATE TRIGGER IF NOT EXISTS on_update_cache_avatar AFTER UPDATE OF srvAvatarUri,srvAvatarThumbUri,acpAvatarUri,acpAvatarThumbUri ON contactx_dcache
                BEGIN
                    UPDATE contactx_dcache SET 
                        avatarUri=case
                            when new.srvAvatarUri="" AND new.srvAvatarThumbUri="" THEN new.acpAvatarUri
                            when new.srvAvatarUri="" THEN new.srvAvatarThumbUri
                            ELSE new.srvAvatarUri
                            END,
                        avatarThumbUri=case
                            when new.srvAvatarUri="" AND new.srvAvatarThumbUri="" THEN new.acpAvatarThumbUri
                            ELSE new.srvAvatarThumbUri
                            END
                        WHERE srvContactId=new.srvContactId AND acpContactId=new.acpContactId;
                END;
            """)


    }
}
