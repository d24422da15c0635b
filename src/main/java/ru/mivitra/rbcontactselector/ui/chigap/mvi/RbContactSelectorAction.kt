/*
 * Actions report what happened in the selector: loading starts with its search query, ends with a
 * contact list or an error, and single contacts are selected or unselected.
 */
package ru.mivitra.rbcontactselector.ui.chigap.mvi

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

sealed class RbContactSelectorAction {

    class ContactsLoadingStarted(val searchQuery: String) : RbContactSelectorAction()

    class ContactsLoadingSucceed(val contacts: List<ContactsItemModel>) :
        RbContactSelectorAction()

    class ContactsLoadingFailed(val error: Throwable) :
        RbContactSelectorAction()

    /**
     * Selection carries an isSingleChoice flag alongside the contact, while unselection carries
     * only the contact.
     */
    class RbContactSelected(val contact: ContactsItemModel, val isSingleChoice: Boolean) :
        RbContactSelectorAction()

    class RbContactUnselected(val contact: ContactsItemModel) :
        RbContactSelectorAction()
}
