/*
 * Callback that receives the selected contacts together with the list that was selected at the
 * start.
 */
package ru.mivitra.contactprofile.domain.navigation.listener

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

interface ContactSelectorListener {
    fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>)
}
