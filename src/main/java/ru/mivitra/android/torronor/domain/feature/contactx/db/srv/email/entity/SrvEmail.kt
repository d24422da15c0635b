package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A contact may hold several addresses, but each address only once.
 */
@Entity(
        tableName = "emails",
        primaryKeys = ["srv_contact_id", "email"]
)
data class SrvEmail(
        @ColumnInfo(name = "srv_contact_id")
        val srvContactId: String,
        val email: String = ""
)
