/*
 * Koin module that provides the profile fragment and two view models, each built from a
 * ProfileScope passed as a parameter at lookup.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbgroupchatprofile.domain.di.RbBaseProfileFragment
import ru.mivitra.rbgroupchatprofile.ui.chigap.RbProfileFragment
import ru.mivitra.rbgroupchatprofile.ui.chigap.RbProfileViewModel
import ru.mivitra.rbgroupchatprofile.ui.chigap.group.RbGroupProfileViewModel

val rbContactProfileChigapModule = module {
    // A factory, so each request yields a new fragment, bound to the base fragment type.
    factory<RbBaseProfileFragment<*, *, *>> { (profileScope: ProfileScope) ->
        RbProfileFragment.newInstance(profileScope)
    }

    viewModel { (profileScope: ProfileScope) ->
        RbGroupProfileViewModel(
            profileScope,
            get()
        )
    }
    // The two get() calls resolve the SettingsProvider and ChatService from the graph in
    // constructor order.
    viewModel { (profileScope: ProfileScope) ->
        RbProfileViewModel(
            profileScope, get(), get()
        )
    }
}
