/*
 * Pairs a phone number with a contact id, which may be null.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class MsisdnContactIdDto (
    val contactId: Long?,
    val msisdn: String,
)
