/*
 * Declares the same callback as RbContactSelectorListener: chosen contacts plus a RbTypeSelector.
 */
package ru.mivitra.rbcontactselector.navigation

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

interface RbContactSelectorNavigator {
    fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector)
}
