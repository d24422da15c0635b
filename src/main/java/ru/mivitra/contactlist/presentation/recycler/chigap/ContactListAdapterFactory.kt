/*
 * Supplies the contact list adapter, plus a Koin module that binds the factory interface and a
 * comparator for ContactListPresentationModel items.
 */
package ru.mivitra.contactlist.presentation.recycler.chigap

import java.util.Comparator

import org.koin.dsl.module

import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.contactlist.api.ContactListAdapterFactory as IContactListAdapterFactory
import ru.mivitra.contactlist.api.ContactsListAdapter as IContactsListAdapter

class ContactListAdapterFactory : IContactListAdapterFactory {

    override fun provide(
        onContactClick: (ContactListPresentationModel) -> Unit,
        onInvitationClick: (ContactListPresentationModel) -> Unit
    ): IContactsListAdapter<*, *> {
        return ContactsListAdapter(onContactClick)
    }

    companion object {
        /**
         * Both bindings use factory, so Koin builds a new instance on every request instead of
         * sharing a singleton.
         */
        val koinModule = module {
            factory<IContactListAdapterFactory> { ContactListAdapterFactory() }

            factory<Comparator<ContactListPresentationModel>> { ContactsComparatorStub() }
        }
    }
}
