/*
 * Holds one organization entry for a contact: company, department, position and a numeric type.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class OrganizationDTO(
    val contactId: Long,
    val company: String,
    val department: String,
    val position: String,
    val type: Int,
)
