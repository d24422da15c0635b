/*
 * Callback that receives the chosen contacts together with the selected user type.
 */
package ru.mivitra.rbcontactselector.navigation

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

interface RbContactSelectorListener {
    fun onRbContactsSelected(contacts: List<ContactsItemModel>, type: RbTypeSelector)
}
