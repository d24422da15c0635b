/*
 * Carries a contact's two ids with its optional ACP version and last-update timestamp.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ContactsItemVersionsDTO(
    val contactId: Long,
    val acpContactId: Long,
    val acpVersion: Int?,
    val acpLastUpdateTs: Long?)
