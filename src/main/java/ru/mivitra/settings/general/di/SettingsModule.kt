/*
 * Declares Koin bindings for the settings screens and groups them with the feature settings
 * modules in one array so they can be loaded together. The general module provides fragments by
 * name, a navigator taken from the caller's activity, the settings view model and two shared
 * interactors.
 */
package ru.mivitra.settings.general.di

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.darktheme.domain.di.settingsModulesDarkThemeDomainModule
import ru.mivitra.darktheme.ui.ew.di.settingsModulesDarkThemeUiEwModule
import ru.mivitra.notificationssettings.ui.ew.presentation.NotificationsSettingsFragment
import ru.mivitra.settings.general.ui.SettingsFragment
import ru.mivitra.settings.general.ui.SettingsViewModel
import ru.mivitra.settings.modules.base.interactors.ChatBotInteractor
import ru.mivitra.settings.modules.base.interactors.RoutingInteractor
import ru.mivitra.settings.modules.base.navigation.SettingsNavigator
import ru.mivitra.settings.modules.blocking.ui.ew.di.settingsModulesBlockingUiEwModule
import ru.mivitra.settings.modules.language.domain.di.settingsModulesLanguageDomainModule
import ru.mivitra.settings.modules.language.ui.ew.di.settingsModulesLanguageUiEwModule
import ru.mivitra.settings.modules.loading.di.settingsModulesLoadingModule
import ru.mivitra.settings.modules.sorting.di.settingsModulesSortingModule
import ru.mivitra.settings.modules.font.di.settingsModulesFontModule
import ru.mivitra.settings.modules.calendar.di.settingsModulesCalendarModule

/**
 * This array is built once, at top-level initialization, so it holds one instance of
 * settingsGeneralModule, even though that property builds a new one on each read.
 */
val settingsModules = arrayOf(
    settingsGeneralModule,
    settingsModulesDarkThemeDomainModule,
    settingsModulesDarkThemeUiEwModule,
    settingsModulesBlockingUiEwModule,
    settingsModulesLanguageDomainModule,
    settingsModulesLanguageUiEwModule,
    settingsModulesLoadingModule,
    settingsModulesSortingModule,
    settingsModulesFontModule,
    settingsModulesCalendarModule
)

/**
 * This is a getter, not a stored value: each read runs module { } again and returns a fresh
 * Module.
 */
val settingsGeneralModule: Module
    get() = module {
        // Both fragments are bound as Fragment, so callers must pass the matching name to get the
        // right one; being factories, each request creates a new fragment.
        factory<Fragment>(named("SettingsModuleStartFragment")) { SettingsFragment() }
        factory<Fragment>(named("NotificationsSettingsFragment")) {
            NotificationsSettingsFragment()
        }

        // The hosting activity itself acts as the settings navigator (as the language module
        // also binds it)
        factory<SettingsNavigator>(override = true) { (activity: AppCompatActivity) ->
            activity as SettingsNavigator
        }

        // Each argument is resolved from the container, so each type must be bound in a loaded
        // module; versionName also needs its named qualifier.
        viewModel {
            SettingsViewModel(
                application = androidApplication(),
                routingInteractor = get(),
                chatBotInteractor = get(),
                saveToGalleryInteractor = get(),
                versionName = get(named("MainApplicationVersionName")),
                config = get()
            )
        }

        // One shared instance per Koin container; the app's settings injections bind the same.
        single(override = true) {
            // With override = true, this definition replaces another RoutingInteractor binding
            // instead of clashing with it.
            RoutingInteractor(get())
        }

        single {
            // It is created on the first request and then reused for every later injection.
            ChatBotInteractor(get(), get())
        }
    }
