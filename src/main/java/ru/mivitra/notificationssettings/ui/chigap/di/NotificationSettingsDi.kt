/*
 * Registers in Koin a notification settings view model and a named Fragment factory, each built
 * for a SettingsScope given as a definition parameter.
 */
package ru.mivitra.notificationssettings.ui.chigap.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.ui.chigap.presentation.NotificationsSettingsFragment
import ru.mivitra.notificationssettings.ui.ew.presentation.NotificationsSettingsViewModel

val settingsModulesNotificationsUiChigapModule = module {
    // scope comes from the caller's parameters, and the other three constructor arguments are
    // resolved from the container.
    viewModel { (scope: SettingsScope) -> NotificationsSettingsViewModel(get(), scope, get(), get()) }

    // Makes a new fragment per request, found by this qualifier.
    factory<Fragment>(named("notificationSettingFragment")) { (scope: SettingsScope) ->
        NotificationsSettingsFragment.newInstance(scope)
    }
}
