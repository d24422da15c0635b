/*
 * Room entity for one queued sync request. The key of action and msisdn allows one row per number
 * per action, so SEND and BLOCK rows for one number can exist side by side.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactName

@Entity(
    tableName = "contactx_remote_sync_queue",
    primaryKeys = ["action", "msisdn"]
)
/**
 * Because acpContactId, isImplicit and enqueued default to 0, trigger inserts can leave them out,
 * and a replaced row starts unmarked.
 */
data class ContactXRemoteSyncQueue (
    val action: SyncAction = SyncAction.NONE,
    val msisdn: String,
    val msisdnFormatted: String?=null,
    @Embedded(prefix = "contact_") val name: ContactName = ContactName(),
    @ColumnInfo(defaultValue = "0") val acpContactId: Long=0,
    @ColumnInfo(defaultValue = "0") val isImplicit:Boolean = false,
    @ColumnInfo(defaultValue = "0") val enqueued:Boolean = false,
)
