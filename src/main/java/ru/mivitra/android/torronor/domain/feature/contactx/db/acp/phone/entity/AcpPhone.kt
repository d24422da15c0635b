package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per msisdn per contact; a changed raw_data_version rewrites that row instead of adding
 * one.
 */
@Entity("phone", primaryKeys = ["msisdn", "acp_contact_id"])
data class AcpPhone(
    @ColumnInfo("msisdn")
    val msisdn: String,

    @ColumnInfo("acp_contact_id")
    val acpContactId: Long,

    @ColumnInfo("is_primary")
    val isPrimary: Boolean,

    @ColumnInfo("number")
    val number: String,

    @ColumnInfo("type")
    val type: Int,

    @ColumnInfo("raw_data_version")
    val rawDataVersion: Int,

    @ColumnInfo("is_deleted")
    val isDeleted: Boolean = false
) {

}
