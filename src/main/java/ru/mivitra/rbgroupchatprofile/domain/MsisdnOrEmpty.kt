/*
 * Returns the contact's msisdn, or an empty string when it is null.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

internal object MsisdnOrEmpty : (ContactsItemModel) -> String {
    override fun invoke(it: ContactsItemModel): String {
        return it.msisdn ?: ""
    }
}
