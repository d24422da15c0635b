/*
 * Callback that hands back the picked contacts alongside the contacts the picker started with.
 */
package ru.mivitra.chatcreate.navigation

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

interface ContactSelectorListener {
    fun onContactsSelected(contacts: List<ContactsItem>, initialContacts: List<ContactsItem>)
}
