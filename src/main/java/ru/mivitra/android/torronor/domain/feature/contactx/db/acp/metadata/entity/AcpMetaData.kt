package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * The key is acp_contactId alone. needSync defaults to true, so getIdsToUpdateExtras picks up new
 * rows.
 */
@Entity(
    tableName = "contactx_acp_meta_data",
    primaryKeys = ["acp_contactId"]
)
data class AcpMetaData(
    @Embedded
    val id: AcpId,
    @ColumnInfo(name = "needSync")
    val needSync: Boolean = true,
    @ColumnInfo(name = "ts", defaultValue = "0")
    val ts: Long = 0,
    @ColumnInfo(name = "isDirty")
    val isDirty: Boolean = false
)
