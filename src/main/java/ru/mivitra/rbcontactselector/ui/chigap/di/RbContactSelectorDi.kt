/*
 * Registers the contact selector's Koin bindings: two factories create RbContactSelectorFragment
 * through newInstance, and a viewModel binding builds RbContactSelectorViewModel. Callers supply
 * the values in the destructured order.
 */
package ru.mivitra.rbcontactselector.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.rbcontactselector.domain.di.RbBaseContactSelectorFragment
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbcontactselector.ui.chigap.RbContactSelectorFragment
import ru.mivitra.rbcontactselector.ui.chigap.RbContactSelectorViewModel
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

val rbContactSelectorUiChigapModule = module {

    // Named binding for callers that know a chat id; it takes four parameters, with friendsChatId
    // last.
    factory<RbBaseContactSelectorFragment<*, *, *>>(named("ContactSelectorFragmentWithChat")) { (isClosable: Boolean, type: RbTypeSelector, contactsIgnoreList: List<*>, friendsChatId: Long?) ->
        RbContactSelectorFragment.newInstance(isClosable, type, contactsIgnoreList, friendsChatId)
    }

    // Default unqualified binding takes only three parameters and passes null as friendsChatId.
    factory<RbBaseContactSelectorFragment<*, *, *>> { (isClosable: Boolean, type: RbTypeSelector, contactsIgnoreList: List<*>) ->
        RbContactSelectorFragment.newInstance(isClosable, type, contactsIgnoreList, null)
    }

    // The view model's first constructor argument is resolved from the Koin graph by get(); the
    // other three come from the caller.
    viewModel { (type: RbTypeSelector, contactsIgnoreList: List<String>, friendsChatId: Long?) ->
        RbContactSelectorViewModel(get(), type, contactsIgnoreList, friendsChatId)
    }
}
