/*
 * Registers Koin definitions for the contacts list UI: one view model and two fragment factories,
 * each bound to the type callers request.
 */
package ru.mivitra.contactlist.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactlist.api.ContactsListFragment
import ru.mivitra.contactlist.api.ContactsMainFragment
import ru.mivitra.contactlist.ui.chigap.ChigapContactsListFragment
import ru.mivitra.contactlist.ui.chigap.ContactsListViewModel
import ru.mivitra.contactlist.ui.chigap.DefaultContactsMainFragment

val contactsListUiChigapModule = module {
    // Parameters bind by position: the scope first, then the Boolean.
    viewModel { (scope: ContactsScope, flag: Boolean) ->
        ContactsListViewModel(
            scope,
            flag,
            get()
        )
    }
    // Passes its four positional parameters to newInstance unchanged and in the same order.
    factory<ContactsListFragment<*, *, *>> { (scope: ContactsScope, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean) ->
        ChigapContactsListFragment.newInstance(scope, firstFlag, secondFlag, thirdFlag)
    }
    // Needs no parameters; each lookup creates a new fragment.
    factory<ContactsMainFragment> {
        DefaultContactsMainFragment.newInstance()
    }
}
