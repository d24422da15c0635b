/*
 * Maps emails between EmailDTO, extra-item rows and ACP email DTOs, storing the type as a decimal
 * string in data2.
 */
@file:JvmName("EmailDTOKt")

package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

import ru.mivitra.shared.android.lib.acp.repo.dto.AcpEmailDTO

/**
 * Takes contactId from the argument rather than the DTO, and always marks the source as AD.
 */
fun EmailDTO.toExtraItem(contactId: Long): ContactsExtraItems =
    ContactsExtraItems(
        contactId = contactId,
        sourceId = ContactsExtraItemSource.AD,
        dataType = ContactsExtraItemType.EMAIL,
        data1 = email,
        data2 = type.toString())

/**
 * A null or non-numeric data2 gives type 0, while "2" gives 2.
 */
fun ContactsExtraItems.toEmailDTO(): EmailDTO =
    EmailDTO(
        contactId = this.contactId,
        email = this.data1,
        type = this.data2?.toIntOrNull() ?: 0)

fun AcpEmailDTO.toEmailDTO(contactId: Long): EmailDTO =
    EmailDTO(
        contactId = contactId,
        email = this.email,
        type = this.type)
