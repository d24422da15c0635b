/*
 * Holds a contactsItem contactId together with an acpContactId column.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import androidx.room.ColumnInfo

class ContactItemIdsDTO(
    @ColumnInfo(name = "contactId") val contactId: Long,
    val acpContactId: Long
)
