/*
 * Registers the font settings screen with Koin: one shared SettingFontInteractor built from the
 * injected SettingsProvider, and a FontViewModel per owner given that interactor and the
 * application.
 */
package ru.mivitra.settings.modules.font.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.mivitra.settings.modules.font.interactors.SettingFontInteractor
import ru.mivitra.settings.modules.font.ui.FontViewModel

val settingsModulesFontModule = module {

    viewModel {
        FontViewModel(
            application = androidApplication(),
            fontInteractor = get<SettingFontInteractor>()
        )
    }

    single {
        SettingFontInteractor(settingProvider = get())
    }
}
