/*
 * Registers with Koin the fragment and view model for the chat background screen, both built from
 * a ProfileScope passed as a parameter when resolved.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.chatbackgroundselector.domain.di.ChatBackgroundSelectorBaseFragment
import ru.mivitra.chatbackgroundselector.ui.chigap.ChatBackgroundSelectorFragment
import ru.mivitra.chatbackgroundselector.ui.chigap.ChatBackgroundSelectorViewModel

val chatBackgroundSelectorUiChigapModule = module {

    // A new fragment is made on each request, typed as the base fragment.
    factory<ChatBackgroundSelectorBaseFragment<*, *, *>> { (scope: ProfileScope) ->
        ChatBackgroundSelectorFragment.newInstance(scope)
    }

    // The interactor comes from the container.
    viewModel { (scope: ProfileScope) ->
        ChatBackgroundSelectorViewModel(get(), scope)
    }
}
