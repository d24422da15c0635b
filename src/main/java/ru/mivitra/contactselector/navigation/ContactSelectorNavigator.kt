/*
 * Callback for leaving the selector with the chosen contacts and the initially selected ones.
 */
package ru.mivitra.contactselector.navigation

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

interface ContactSelectorNavigator {
    fun onContactsSelected(
        contacts: List<ContactsItem>,
        initialContacts: List<ContactsItem>
    )
}
