/*
 * Room row in table names holding a contact's username, first and last name, keyed by
 * srv_contact_id so each contact has one row.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "names",
        primaryKeys = ["srv_contact_id"]
)
data class SrvName(
        @ColumnInfo(name = "srv_contact_id")
        val srvContactId: String,
        @ColumnInfo(name = "username")
        val username: String = "",
        @ColumnInfo(name = "first_name")
        val firstName: String = "",
        @ColumnInfo(name = "last_name")
        val lastName: String = ""
        
) {
    companion object {
        /**
         * Empty receiver for builder extensions.
         */
        object SrvNameFactory
    }
}
