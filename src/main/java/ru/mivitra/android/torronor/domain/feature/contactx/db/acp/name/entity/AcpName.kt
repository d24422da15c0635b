package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by contact and raw id only, so version is not part of a row's identity.
 */
@Entity("name", primaryKeys = ["acp_contact_id", "raw_id"])
data class AcpName(
    @ColumnInfo("acp_contact_id")
    val acpContactId: Long = 0,

    @ColumnInfo("raw_id")
    val rawId: Long,

    @ColumnInfo("version")
    val version: Long,

    @ColumnInfo("display_name")
    val displayName: String = "",

    @ColumnInfo("given_name")
    val givenName: String = "",

    @ColumnInfo("last_name")
    val lastName: String = "",
) {

}
