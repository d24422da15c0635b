package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactName

@Entity(
    tableName = "contactx_remote_sync_queue"
)
data class ContactXRemoteSyncQueue (
    val action: SyncAction = SyncAction.NONE,
    @PrimaryKey val msisdn: String,
    val msisdnFormatted: String?=null,
    @Embedded val name: ContactName = ContactName(),
    val acpContactId: Long=0,
    val isImplicit:Boolean = false,
    val enqueued:Boolean = false,
)
