/*
 * Intents are the requests sent into the selector: load contacts for a search query, select a
 * contact with an isSingleChoice flag, or deselect one.
 */
package ru.mivitra.rbcontactselector.ui.chigap.mvi

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

sealed class RbContactSelectorIntent {
    class LoadContacts(val searchQuery: String) : RbContactSelectorIntent()

    class SelectRbContact(val contact: ContactsItemModel, val isSingleChoice: Boolean) :
        RbContactSelectorIntent()

    class DeselectRbContact(val contact: ContactsItemModel) :
        RbContactSelectorIntent()
}
