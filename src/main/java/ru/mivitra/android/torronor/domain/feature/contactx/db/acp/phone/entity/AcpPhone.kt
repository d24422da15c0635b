/*
 * Room row for the "phone" table, keyed on msisdn and contact id. isDeleted defaults to false and
 * is the sweep flag that AcpPhoneDao sets and clears.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "phone", primaryKeys = ["msisdn", "acp_contact_id"])
data class AcpPhone(
    @ColumnInfo(name = "msisdn")
    val msisdn: String,

    @ColumnInfo(name = "acp_contact_id")
    val acpContactId: Long,

    @ColumnInfo(name = "is_primary")
    val isPrimary: Boolean,

    @ColumnInfo(name = "number")
    val number: String,

    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "raw_data_version")
    val rawDataVersion: Int,

    @ColumnInfo(name = "is_deleted")
    val isDeleted: Boolean = false
) {

}
