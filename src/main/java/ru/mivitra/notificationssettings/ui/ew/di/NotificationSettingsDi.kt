/*
 * Registers a Koin module for the notification settings screen: the view model and fragment are
 * built anew on each request from a SettingsScope the caller passes as a parameter, and the sound
 * choices hold every SettingTypeSoundSelect value.
 */
package ru.mivitra.notificationssettings.ui.ew.di

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.ui.ew.presentation.NotificationsSettingsFragment
import ru.mivitra.notificationssettings.ui.ew.presentation.NotificationsSettingsViewModel

val settingsModulesNotificationsUiEwModule = module {
    factory<NotificationsSettingsViewModel> { (scope: SettingsScope) ->
        NotificationsSettingsViewModel(
            get(),
            scope,
            get(),
            get(),
        )
    }

    // Bound as a plain Fragment under a name, so lookups must give this qualifier and a scope.
    factory<Fragment>(named("notificationSettingFragment")) { (scope: SettingsScope) ->
        NotificationsSettingsFragment.newInstance(scope)
    }

    factory {
        NotificationsSettingsComponent.AvailableSoundOptions(SettingTypeSoundSelect.values().toSet())
    }
}
