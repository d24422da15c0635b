package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by contact alone, so a contact holds one address.
 */
@Entity(
        tableName = "contactx_srv_email",
        primaryKeys = ["srvContactId"]
)
data class SrvEmail(
        @ColumnInfo(name = "srvContactId")
        val srvContactId: String,
        val email: String = ""
)
