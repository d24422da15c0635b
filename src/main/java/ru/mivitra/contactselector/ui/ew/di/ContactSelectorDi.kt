/*
 * Registers a Koin module that builds the contact selector fragment and its view model from
 * parameters given at lookup. Both entries turn a null selected list into an empty one.
 */
package ru.mivitra.contactselector.ui.ew.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.contactselector.ui.ew.ContactSelectorFragment
import ru.mivitra.contactselector.ui.ew.ContactSelectorViewModel

val contactSelectorEwModule = module {

    // The fragment is bound as a plain Fragment under a string qualifier, so callers must use that
    // name and pass three parameters in this order.
    factory<Fragment>(named("ContactSelectorFragment")) { (isSingleSelectMode: Boolean, isSearchMode: Boolean, selectedContacts: List<String>?) ->
        ContactSelectorFragment.newInstance(isSingleSelectMode, isSearchMode, selectedContacts.orEmpty())
    }

    // The first constructor argument comes from the container, not from the caller.
    viewModel { (isSingleSelectMode: Boolean, selectedContacts: List<String>?) ->
        ContactSelectorViewModel(get(), isSingleSelectMode, selectedContacts.orEmpty())
    }

}
