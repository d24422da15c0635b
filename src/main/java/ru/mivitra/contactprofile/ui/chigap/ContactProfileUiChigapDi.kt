/*
 * Koin module that builds the profile fragment and its two view models from a ProfileScope the
 * caller passes with parametersOf, resolving the remaining dependencies through get().
 */
package ru.mivitra.contactprofile.ui.chigap

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.domain.di.BaseProfileFragment
import ru.mivitra.contactprofile.ui.chigap.presentation.ProfileFragment
import ru.mivitra.contactprofile.ui.chigap.presentation.ProfileViewModel
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.ContactProfileViewModel

val contactProfileUiChigapModule = module {

    // A factory builds a new ProfileFragment on every lookup of BaseProfileFragment, so callers
    // can depend on the base type.
    factory<BaseProfileFragment<*, *, *>> { (userId: ProfileScope) ->
        ProfileFragment.newInstance(userId)
    }

    viewModel { (userId: ProfileScope) ->
        ContactProfileViewModel(
            interactor = get(),
            scope = userId,
            statusTextWithIconObserver = get()
        )
    }

    // The scope parameter is read by position, so it must come first in parametersOf.
    viewModel { (profileScope: ProfileScope) ->
        ProfileViewModel(
            scope = profileScope,
            settingsProvider = get(),
            chatService = get(),
            chatInfoProvider = get()
        )
    }
}
