/*
 * Room row pairing a contact id with an hindex number and an isImplicit flag.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by contact alone, so one contact has one row.
 */
@Entity(
        tableName = "contactx_srv_meta_data",
        primaryKeys = ["srvContactId"]
)
/**
 * Column default 0 stores an omitted isImplicit as false.
 */
data class SrvMetaData(
        @ColumnInfo(name = "srvContactId")
        val srvContactId: String,
        @ColumnInfo(name = "hindex")
        val hindex: Long,
        @ColumnInfo(name = "isImplicit", defaultValue = "0")
        val isImplicit: Boolean = false
) {
    companion object {
        /**
         * Empty marker that extension builders use as their receiver.
         */
        object SrvMetaDataFactory
    }
}
