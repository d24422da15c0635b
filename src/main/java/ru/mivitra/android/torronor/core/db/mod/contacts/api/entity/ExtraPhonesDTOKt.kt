/*
 * Maps an ExtraPhonesDTO to a PhonesItem, putting the number in both msisdn and originalMsisdn and
 * the type in acpType.
 */
@file:JvmName("ExtraPhonesDTOKt")

package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

/**
 * contactId comes from the argument, not from the DTO's own field.
 */
fun ExtraPhonesDTO.toPhonesItem(contactId: Long): PhonesItem =
    PhonesItem(
        contactId = contactId,
        msisdn = number,
        originalMsisdn = number,
        acpType = type
    )
