/*
 * Groups a contact's display, first and last name as Room columns, each stored empty rather than
 * null.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto

import androidx.room.ColumnInfo

data class ContactName(
    @ColumnInfo(name = "display_name", defaultValue = "''") val displayName: String = "",
    @ColumnInfo(name = "first_name", defaultValue = "''") val firstName: String = "",
    @ColumnInfo(name = "last_name", defaultValue = "''") val lastName: String = ""
)
