/*
 * Orders contacts by nothing: every pair compares equal, so a stable sort keeps the given order.
 */
package ru.mivitra.contactlist.presentation.recycler.chigap

import java.util.Comparator

import ru.mivitra.contactlist.api.ContactListPresentationModel

class ContactsComparatorStub : Comparator<ContactListPresentationModel> {

    override fun compare(o1: ContactListPresentationModel, o2: ContactListPresentationModel): Int {
        return 0
    }
}
