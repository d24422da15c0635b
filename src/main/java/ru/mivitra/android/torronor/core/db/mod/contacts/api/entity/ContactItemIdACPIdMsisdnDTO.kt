/*
 * Phone-row projection whose acpContactId decides which path updateContactFromBk takes for an
 * msisdn.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import androidx.room.ColumnInfo

class ContactItemIdACPIdMsisdnDTO(
    @ColumnInfo(name = "contactId") val contactId: Long,
    val acpContactId: Long?,
    val msisdn: String,
    val implicit: Boolean = false
)
