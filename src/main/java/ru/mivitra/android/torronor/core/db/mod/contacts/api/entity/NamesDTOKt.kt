/*
 * Maps names to and from ContactsExtraItems rows and ACP name records.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import ru.mivitra.shared.android.lib.acp.repo.dto.AcpNameDTO

/**
 * Stores the name as a NAME row tagged AD, under the passed contactId, with the display name in
 * data1.
 */
fun NamesDTO.toExtraItem(contactId: Long): ContactsExtraItems {
    return ContactsExtraItems(
        contactId = contactId,
        sourceId = ContactsExtraItemSource.AD,
        dataType = ContactsExtraItemType.NAME,
        data1 = this.displayName
    )
}

fun ContactsExtraItems.toNamesDTO(): NamesDTO {
    return NamesDTO(contactId, data1, sourceId)
}

/**
 * A null ACP display name becomes an empty string, and the source is set to ACP.
 */
internal fun AcpNameDTO.toNamesDTO(contactId: Long): NamesDTO {
    return NamesDTO(contactId, this.displayName ?: "", ContactsExtraItemSource.ACP)
}
