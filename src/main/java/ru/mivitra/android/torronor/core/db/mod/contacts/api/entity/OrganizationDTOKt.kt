/*
 * Maps organizations to and from ContactsExtraItems rows and ACP organization records.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import ru.mivitra.shared.android.lib.acp.repo.dto.AcpOrganizationDTO

/**
 * Writes an ORGANIZATION row tagged AD under the passed contactId, with company, department and
 * position in data1 to data3.
 */
fun OrganizationDTO.toExtraItem(contactId: Long): ContactsExtraItems {
    return ContactsExtraItems(
        contactId = contactId,
        sourceId = ContactsExtraItemSource.AD,
        dataType = ContactsExtraItemType.ORGANIZATION,
        data1 = this.company ?: "",
        data2 = this.department,
        data3 = this.position

    )
}

/**
 * Reads data1 to data3 back, turning a null department or position into an empty string; type is
 * data2 parsed as an integer, so "12" gives 12 and a missing or non-numeric value gives 0.
 */
fun ContactsExtraItems.toOrganizationDTO(): OrganizationDTO {
    return OrganizationDTO(
        contactId = contactId,
        company = data1,
        department = data2 ?: "",
        position = data3 ?: "",
        type = data2?.toIntOrNull() ?: 0
    )
}

internal fun AcpOrganizationDTO.toOrganizationDTO(contactId: Long): OrganizationDTO {
    return OrganizationDTO(
        contactId,
        this.company,
        this.department,
        this.position,
        this.type
    )
}
