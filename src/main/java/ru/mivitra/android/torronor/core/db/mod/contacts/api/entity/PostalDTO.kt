/*
 * Holds a contact's postal address, built either from a generic extra-data row or from an
 * AcpPostalDTO tagged with a contact id supplied by the caller.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import ru.mivitra.shared.android.lib.acp.repo.dto.AcpPostalDTO

data class PostalDTO(

        val contactId: Long,

        val address: String,

        val type: Int
)

/**
 * A missing or non-numeric data2, such as "home", falls back to type 0, so this conversion never
 * fails on that field.
 */
fun ContactsExtraItems.toPostalDTO() =
        PostalDTO(
                contactId = contactId,
                address = data1,
                type = data2?.toIntOrNull() ?: 0
        )

fun AcpPostalDTO.toPostalDTO(contactId: Long): PostalDTO {
    return PostalDTO(
            contactId = contactId,
            address = address,
            type = type
    )
}
