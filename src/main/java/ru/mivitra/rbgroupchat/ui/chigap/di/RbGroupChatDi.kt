/*
 * Koin module for the group chat screen. It builds the fragment from a participant list given as a
 * parameter, gives the view model the interactor and the inspector, and shares one inspector
 * instance.
 */
package ru.mivitra.rbgroupchat.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.ui.chigap.RbGroupChatFragment
import ru.mivitra.rbgroupchat.ui.chigap.RbGroupChatUserInputInspector
import ru.mivitra.rbgroupchat.ui.chigap.RbGroupChatViewModel

val rbGroupChatUiChigapModule = module {
    // The list is taken from the injection parameters, so callers must supply it when requesting
    // the fragment.
    factory { (list: List<ContactsItemModel>) -> RbGroupChatFragment.newInstance(list) }
    // the inspector is registered under its concrete type
    viewModel { RbGroupChatViewModel(get(), get<RbGroupChatUserInputInspector>()) }
    single { RbGroupChatUserInputInspector(get()) }
}

const val BEAN_FRAGMENT_CREATEGROUPCHAT = "ru.mivitra.rbgroupchat.ew.RbGroupChatFragment"
