/*
 * Picks the first contact of a search result; an empty list makes first() throw
 * NoSuchElementException.
 */
package com.symelio.tcell.ui

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

internal object FirstContactSelector : (List<ContactsSearchDTO>) -> ContactsSearchDTO {
    override fun invoke(contacts: List<ContactsSearchDTO>): ContactsSearchDTO = contacts.first()
}
