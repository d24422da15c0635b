/*
 * Koin module that registers the interactor as a single instance and resolves its SettingsProvider
 * from the container.
 */
package ru.mivitra.darktheme.domain.di

import org.koin.dsl.module
import ru.mivitra.darktheme.domain.SettingDarkThemeInteractor

/**
 * Модуль DI ночного режима.
 */
val settingsModulesDarkThemeDomainModule = module {

    single { SettingDarkThemeInteractor(settingProvider = get())  }

}
