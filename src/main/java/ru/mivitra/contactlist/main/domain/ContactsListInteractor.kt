/*
 * Declares the contract that turns a contact scope, a bots flag and a search query into an
 * Observable of presentation-model lists.
 */
package ru.mivitra.contactList.main.domain

import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactlist.api.ContactListPresentationModel

interface ContactsListInteractor {
    fun getContacts(
        contactsScope: ContactsScope,
        includeBots: Boolean,
        searchQuery: String
    ): Observable<List<ContactListPresentationModel>>
}
