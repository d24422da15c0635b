/*
 * Collects the Koin modules that customise the chat list: an inline module that overrides the list
 * config and fragment, plus the adapter module from ChigapChatListAdapterFactory. Callers load the
 * whole array.
 */
package com.symelio.tcell.di.injections.components

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.chatslist.presentation.ChatListComponent
import ru.mivitra.chatslist.presentation.ChatListDecorators
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.recycler.ChigapChatListAdapterFactory
import ru.mivitra.chatslist.presentation.recycler.ChigapChatListDecorators
import ru.mivitra.chatslist.presentation.recycler.ChigapChatListFragment

val injectInChatListModules: Array<Module> = arrayOf(
    module {
        single(override = true) {
            ChatListComponent.Config(enableSearch = true)
        }

        // The caller must pass exactly one Boolean through parametersOf. It is destructured here
        // and handed to newInstance, and each get builds a new fragment.
        factory<ChatsListFragment<*, *, *>>(override = true) { (isNeedToCalculateUnreadAll: Boolean) ->
            ChigapChatListFragment.newInstance(isNeedToCalculateUnreadAll)
        }

        factory<ChatListDecorators> { ChigapChatListDecorators(androidContext().resources) }
    },
    ChigapChatListAdapterFactory.koinModule,
)
