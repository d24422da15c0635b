/*
 * Name row mapped from the rowid, displayName, phoneNumber, firstname and lastname columns. The id
 * and msisdn fields take their values from differently named columns.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import androidx.room.ColumnInfo

data class ContactNamesDTO(
    @ColumnInfo(name = "rowid") val id: Long,
    @ColumnInfo(name = "displayName") val displayName: String,
    @ColumnInfo(name = "phoneNumber") val msisdn: String,
    @ColumnInfo(name = "firstname") val firstName: String?,
    @ColumnInfo(name = "lastname") val lastName: String?,
)
