/*
 * A contact paired with its only non-deleted torronor msisdn, as returned by getPrimaryPhones.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ContactPrimaryMsisdnDTO(
    val contactId: Long,
    val msisdn: String
)
