/*
 * Koin module for the language selector. It registers the fragment under a string qualifier so
 * that it can be resolved as a plain Fragment. The view model's two constructor arguments are
 * resolved from the container by type.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.torronor.languageselector.ui.chigap.LanguageSelectorFragment
import ru.mivitra.torronor.languageselector.ui.chigap.LanguageSelectorViewModel
import ru.mivitra.torronor.languageselector.ui.chigap.router.DefaultLanguageSelectorRouter
import ru.mivitra.torronor.languageselector.ui.chigap.router.LanguageSelectorRouter
import ru.mivitra.shared.android.router.NavHostActivity
import ru.mivitra.shared.android.router.Router

val chigapLanguageSelectorModule =
    module {
        factory<Fragment>(named("LanguageSelectorFragment")) { LanguageSelectorFragment() }
        viewModel {
            LanguageSelectorViewModel(
                get(),
                get(),
            )
        }
        // A new router is created on each request. It wraps a Router for the NavHostActivity,
        // which the caller must pass as a parameter.
        factory<LanguageSelectorRouter> { (activity: NavHostActivity) ->
            DefaultLanguageSelectorRouter(Router(activity))
        }
    }
