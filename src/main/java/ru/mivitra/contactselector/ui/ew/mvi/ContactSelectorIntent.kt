/*
 * Lists the requests the selector accepts: toggling one contact, seeding a selection from strings,
 * and loading contacts for a query.
 */
package ru.mivitra.contactselector.ui.ew.mvi

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

sealed class ContactSelectorIntent  {
    class SelectContact(val contact: ContactsItem) : ContactSelectorIntent()
    class DeselectContact(val contact: ContactsItem) : ContactSelectorIntent()
    class InitialContactsSelect(val selectedItemsMsisdn: List<String>) : ContactSelectorIntent()
    class LoadContacts(val searchQuery: String) : ContactSelectorIntent()
}
