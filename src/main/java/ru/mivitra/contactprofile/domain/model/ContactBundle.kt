package ru.mivitra.contactprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

/**
 * Контакт с доп. данными
 *
 * @param contact         Контакт
 * @param metadata        Доп. метаданные контакта
 */
class ContactBundle(
    val contact: ContactsItem = ContactsItem(msisdn = "", displayName = ""),
    val metadata: ContactMetadataBundle = ContactMetadataBundle()
)
