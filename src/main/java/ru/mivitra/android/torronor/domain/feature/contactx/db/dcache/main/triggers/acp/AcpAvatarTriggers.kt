/*
 * Copies avatar URIs from contactx_acp_avatars into the acp avatar columns of contactx_dcache on
 * insert and update, matched by acpContactId.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.triggers.acp

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.android.torronor.core.db.mod.sqlitetrigger.SqliteTrigger

class AcpAvatarTriggers : SqliteTrigger {
    override fun create(db: SupportSQLiteDatabase) {
        // CREATE TRIGGER IF NOT EXISTS would keep an older trigger of the same name, so dropping
        // first installs the current bodies. Both triggers turn NULL URIs into empty strings and
        // only touch existing cache rows; none is added when no row has that acpContactId.
        drop(db)

        // update acp avatar
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_update_acp_avatar AFTER UPDATE ON contactx_acp_avatars
                BEGIN
                    UPDATE contactx_dcache SET acpAvatarUri=ifnull(new.photoUri,""), acpAvatarThumbUri=ifnull(new.photoThumbUri,"") WHERE acpContactId=new.acpContactId;
                END;
            """
        )

        // insert acp avatar
        db.execSQL(
                """
                CREATE TRIGGER IF NOT EXISTS on_insert_acp_avatar AFTER INSERT ON contactx_acp_avatars
                BEGIN
                    UPDATE contactx_dcache SET acpAvatarUri=ifnull(new.photoUri,""), acpAvatarThumbUri=ifnull(new.photoThumbUri,"")  WHERE acpContactId=new.acpContactId;
                END;
            """
        )
    }

    override fun drop(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TRIGGER IF EXISTS on_insert_acp_avatar;")
        db.execSQL("DROP TRIGGER IF EXISTS on_update_acp_avatar;")
    }

}
