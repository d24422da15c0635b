/*
 * Registers shared-files objects in Koin. The fragment and view model are built from a
 * ProfileScope that the caller passes as a parameter.
 */
package ru.mivitra.contactprofile.sharedfiles

import org.koin.dsl.module

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.contactprofile.sharedfiles.domain.SharedFilesInteractor
import ru.mivitra.contactprofile.sharedfiles.presentation.SharedFilesFragment
import ru.mivitra.contactprofile.sharedfiles.presentation.SharedFilesViewModel

val sharedFilesModule = module {
    // A factory gives a new fragment on each request; the scope comes from the parametersOf
    // destructuring.
    factory { (scope: ProfileScope) ->
        SharedFilesFragment.newInstance(scope)
    }
    // A new view model is built each time, with the interactor resolved from the container.
    factory { (scope: ProfileScope) ->
        SharedFilesViewModel(
            interactor = get(),
            scope = scope
        )
    }
    // single keeps one interactor for the whole container.
    single { SharedFilesInteractor(get()) }
}
