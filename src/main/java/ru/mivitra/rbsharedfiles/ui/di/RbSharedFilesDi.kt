/*
 * Registers Koin factories for the shared-files screen, each taking a ProfileScope parameter. The
 * fragment is bound under its base fragment type and built through newInstance, and the view model
 * gets the injected interactor.
 */
package ru.mivitra.rbsharedfiles.ui.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbsharedfiles.domain.di.RbBaseSharedFilesFragment
import ru.mivitra.rbsharedfiles.ui.RbSharedFilesFragment
import ru.mivitra.rbsharedfiles.ui.RbSharedFilesViewModel

public val rbSharedFilesUiModule = module {
    factory<RbBaseSharedFilesFragment<*, *, *>> { (profileScope: ProfileScope) ->
        RbSharedFilesFragment.newInstance(scope = profileScope)
    }
    // Each request builds a new view model for the given ProfileScope.
    factory { (profileScope: ProfileScope) ->
        RbSharedFilesViewModel(
            interactor = get(),
            scope = profileScope,
        )
    }
}
