/*
 * Extra phone number of one contact with its integer type code.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ExtraPhonesDTO(
    val contactId: Long,
    val number: String,
    val type: Int
)
