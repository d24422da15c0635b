package ru.mivitra.components.coredata.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mivitra.components.coredata.db.triggers.PDatabaseTriggers

/**
 * Механизм сброса состояния datasync
 */
class ResetSyncState(private val db: SupportSQLiteDatabase) {

    fun resetChats() {
        // Удалить все данные о чатах
        db.execSQL("DELETE FROM ChatInfo")
        db.execSQL("DELETE FROM Message")
        // Only chat-list HIndex rows go; contact-scope rows are kept.
        db.execSQL("DELETE FROM HIndexItemEntity WHERE scope='chatslist'")
        // resetContacts deletes the same key, so either reset clears the shared last-activity
        // setting.
        db.execSQL("DELETE FROM SettingsItemEntity WHERE name='ru.mivitra.coredata.LAST_ACTIVITY_NAME'")
    }

    fun resetContacts() {
        // Triggers are dropped first so the deletes below do not fire them; they are recreated at
        // the end. If a delete throws, the triggers stay dropped.
        PDatabaseTriggers().drop(db)

        // Сброс данных о контактах на клиенте
        db.execSQL("DELETE FROM `contactx_acp_meta_data`")
        db.execSQL("DELETE FROM `contactx_acp_phone`")
        db.execSQL("DELETE FROM `contactx_acp_names`")
        db.execSQL("DELETE FROM `contactx_acp_avatars`")

        // Server-side contact tables are cleared alongside the local acp tables, so both sides
        // resync from empty.
        db.execSQL("DELETE FROM `contactx_srv_meta_data`")
        db.execSQL("DELETE FROM `contactx_srv_phone`")
        db.execSQL("DELETE FROM `contactx_srv_name`")
        db.execSQL("DELETE FROM `contactx_srv_avatar`")
        db.execSQL("DELETE FROM `contactx_srv_org`")
        db.execSQL("DELETE FROM `contactx_srv_email`")

        // Дополнительно сбрасываются данные из:
        // - ContactXRemoteQueue
        db.execSQL("DELETE FROM `contactx_remote_sync_queue`")

        // - ContactXBlackList
        db.execSQL("DELETE FROM `contactx_black_list`")

        // - ContactXDCache
        db.execSQL("DELETE FROM `contactx_dcache`")

        // Удалить HIndex данные о контактах
        db.execSQL("DELETE FROM HIndexItemEntity WHERE scope='contact'")

        // Удалить общие настройки последней активности для хинекса
        db.execSQL("DELETE FROM SettingsItemEntity WHERE name='ru.mivitra.coredata.LAST_ACTIVITY_NAME'")

        // Создать триггер еще раз
        PDatabaseTriggers().create(db)
    }
}
