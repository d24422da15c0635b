package ru.mivitra.rbsharedfiles.ui.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbsharedfiles.domain.di.RbBaseSharedFilesFragment
import ru.mivitra.rbsharedfiles.ui.RbSharedFilesFragment
import ru.mivitra.rbsharedfiles.ui.RbSharedFilesViewModel

public val rbSharedFilesUiModule = module {
    // Each request builds a new fragment for the given ProfileScope.
    factory<RbBaseSharedFilesFragment<*, *, *>> { (profileScope: ProfileScope) ->
        RbSharedFilesFragment.newInstance(scope = profileScope)
    }
    // Built once, so only the first request's ProfileScope is used.
    single { (profileScope: ProfileScope) ->
        RbSharedFilesViewModel(
            interactor = get(),
            scope = profileScope,
        )
    }
}
