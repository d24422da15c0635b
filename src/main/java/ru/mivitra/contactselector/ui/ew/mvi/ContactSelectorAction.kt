/*
 * Lists the events that can change selector state: toggling one contact, applying an initial
 * selection, and the start, success and failure of a load.
 */
package ru.mivitra.contactselector.ui.ew.mvi

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

sealed class ContactSelectorAction {
    class ContactSelected(val contact: ContactsItem) : ContactSelectorAction()
    class ContactUnselected(val contact: ContactsItem) : ContactSelectorAction()

    /**
     * Holds resolved contact items, unlike the matching intent, which holds only strings.
     */
    class InitialContactsSelected(val contacts: List<ContactsItem>) : ContactSelectorAction()

    class ContactsLoadingStarted(val searchQuery: String) : ContactSelectorAction()

    class ContactsLoadingSucceed(val contacts: List<ContactsItem>) : ContactSelectorAction()

    class ContactsLoadingFailed(val error: Throwable) : ContactSelectorAction()
}
