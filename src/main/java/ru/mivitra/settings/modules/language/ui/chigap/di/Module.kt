package ru.mivitra.settings.modules.language.ui.chigap.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.base.navigation.SettingsNavigator
import ru.mivitra.settings.modules.language.ui.chigap.ui.LanguageViewModel

/**
 * DI модуль для работы фичи на уровне UI
 */
val settingsModulesLanguageUiChigapModule = module {
    // Koin ties this instance to its owner's ViewModelStore, so it survives configuration changes.
    // Each get() resolves by type, in constructor order.
    viewModel {
        LanguageViewModel(
            androidApplication(),
            get(),
            get()
        )
    }

    // The hosting activity itself acts as the settings navigator
    factory<SettingsNavigator> { (activity: AppCompatActivity) ->
        activity as SettingsNavigator
    }
}
