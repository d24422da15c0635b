/*
 * Registers the shared-content feature with Koin: four view models inside a named scope and four
 * Fragment factories resolved by string name. Each definition takes its inputs as parameters at
 * lookup time, so the scope must be open and the parameters supplied before these view models can
 * be resolved.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.docscontent.DocsContentFragment
import ru.mivitra.android.torronor.feature.sharedcontent.docscontent.DocsContentViewModel
import ru.mivitra.android.torronor.feature.sharedcontent.linkscontent.LinksContentFragment
import ru.mivitra.android.torronor.feature.sharedcontent.linkscontent.LinksContentViewModel
import ru.mivitra.android.torronor.feature.sharedcontent.mediacontent.MediaContentFragment
import ru.mivitra.android.torronor.feature.sharedcontent.mediacontent.MediaContentViewModel
import ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent.SharedContentFragment
import ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent.SharedContentViewModel

val sharedContentModule = module {
    // View models defined here resolve only through a Koin scope created with this qualifier, not
    // from the root scope.
    scope(named("SHARED_CONTENT_SCOPE")) {
        // Each view model is keyed by its fragment's type qualifier, so lookups must use
        // named<T>() of the same fragment class; parameters are destructured by position and must
        // match this order and type.
        viewModel(named<SharedContentFragment>()) { (sharedContentInteractor: SharedContentInteractor) ->
            SharedContentViewModel(sharedContentInteractor)
        }
        // Media is the only view model needing two parameters, passed as parametersOf(interactor,
        // profileScope); omitting the scope fails at resolution.
        viewModel(named<MediaContentFragment>()) { (sharedContentInteractor: SharedContentInteractor, currentScope: ProfileScope) ->
            MediaContentViewModel(
                sharedContentInteractor = sharedContentInteractor,
                scope = currentScope
            )
        }
        viewModel(named<DocsContentFragment>()) { (sharedContentInteractor: SharedContentInteractor) ->
            DocsContentViewModel(sharedContentInteractor = sharedContentInteractor)
        }
        viewModel(named<LinksContentFragment>()) { (sharedContentInteractor: SharedContentInteractor) ->
            LinksContentViewModel(sharedContentInteractor = sharedContentInteractor)
        }
    }

    // Fragments use plain string qualifiers, unlike the type qualifiers above, so callers must use
    // these exact names; factory builds a new fragment on every lookup.
    factory<Fragment>(named("SharedContentFragment")) { (currentScope: ProfileScope) ->
        SharedContentFragment.newInstance(currentScope)
    }

    factory<Fragment>(named("MediaContentFragment")) { (currentScope: ProfileScope) ->
        MediaContentFragment.newInstance(currentScope)
    }

    factory<Fragment>(named("DocsContentFragment")) { (currentScope: ProfileScope) ->
        DocsContentFragment.newInstance(currentScope)
    }

    factory<Fragment>(named("LinksContentFragment")) { (currentScope: ProfileScope) ->
        LinksContentFragment.newInstance(currentScope)
    }
}
