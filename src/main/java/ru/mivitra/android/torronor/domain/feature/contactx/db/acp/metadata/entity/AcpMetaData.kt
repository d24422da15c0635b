package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

/**
 * The key is colContactId alone. needSync defaults to true, so getIdsToUpdateExtras picks up new
 * rows.
 */
@Entity(
    tableName = "acp_meta_data",
    primaryKeys = ["colContactId"]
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
