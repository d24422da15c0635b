/*
 * Email address of one contact with its integer type code.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class EmailDTO(
    val contactId: Long,
    val email: String,
    val type: Int
)
