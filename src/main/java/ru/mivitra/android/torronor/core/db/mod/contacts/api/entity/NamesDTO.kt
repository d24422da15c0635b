/*
 * Holds one display name for a contact along with its source.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class NamesDTO(
    val contactId: Long,
    val displayName: String,
    val source: ContactsExtraItemSource
)
