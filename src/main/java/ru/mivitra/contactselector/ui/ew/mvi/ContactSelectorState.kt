/*
 * Holds one snapshot of selector state. Every field has a default, so a no-argument instance is
 * idle and empty.
 */
package ru.mivitra.contactselector.ui.ew.mvi

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

data class ContactSelectorState(
    val isLoading: Boolean = false,
    val contacts: List<ContactsItem> = emptyList(),
    val selectedContacts: List<ContactsItem> = emptyList(),
    val initialSelectedContacts: List<ContactsItem> = emptyList(),
    val searchQuery: String? = null,
    val error: Throwable? = null
)
