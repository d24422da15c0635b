/*
 * Describes one phone number of a contact with its original form and status flags; every flag
 * defaults to false and acpType to null.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class PhonesItem(
    val contactId: Long,
    val msisdn: String,
    val originalMsisdn: String,
    val isPrimary: Boolean = false,
    val isTorronorUser: Boolean = false,
    val isBlackListed: Boolean = false,
    val acpType: Int? = null,
    val isDirty: Boolean = false,
    val toDelete: Boolean = false,
    val implicit: Boolean = false
)
