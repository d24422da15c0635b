/*
 * Room row for the "name" table, keyed on contact id and raw id together, so there is at most one
 * name per pair; acpContactId defaults to 0 when omitted.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "name", primaryKeys = ["acp_contact_id", "raw_id"])
data class AcpName(
    @ColumnInfo(name = "acp_contact_id")
    val acpContactId: Long = 0,

    @ColumnInfo(name = "raw_id")
    val rawId: Long,

    @ColumnInfo(name = "version")
    val version: Long,

    @ColumnInfo(name = "display_name")
    val displayName: String = "",

    @ColumnInfo(name = "given_name")
    val givenName: String = "",

    @ColumnInfo(name = "last_name")
    val lastName: String = "",
) {

}
