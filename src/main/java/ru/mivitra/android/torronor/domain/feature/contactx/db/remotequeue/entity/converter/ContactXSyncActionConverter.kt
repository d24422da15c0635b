/*
 * Lets Room store a SyncAction as its integer id and read it back, turning an unknown stored id
 * into NONE.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.converter

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.SyncAction

class ContactXSyncActionConverter {
    @TypeConverter
    fun fromInt(actionId: Int): SyncAction =
        SyncAction.fromInt(actionId)

    @TypeConverter
    fun fromScope(action: SyncAction): Int = action.id

}
