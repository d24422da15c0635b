package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by contact and hindex together, so one contact can have several hindex rows.
 */
@Entity(
        tableName = "metadata",
        primaryKeys = ["srv_contact_id", "hindex"]
)
data class SrvMetaData(
        @ColumnInfo(name = "srv_contact_id")
        val srvContactId: String,
        @ColumnInfo(name = "hindex")
        val hindex: Long,
        @ColumnInfo(name = "is_implicit", defaultValue = "FALSE")
        val isImplicit: Boolean = false
) {
    companion object {
        /**
         * This holder object is empty so that factory helpers can be attached as extensions.
         */
        object SrvMetaDataFactory
    }
}
