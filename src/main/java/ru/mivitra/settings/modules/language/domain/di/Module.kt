/*
 * Registers one shared SettingsLanguageInteractor in Koin, with its registrar service and language
 * selector resolved from the container.
 */
package ru.mivitra.settings.modules.language.domain.di

import org.koin.dsl.module
import ru.mivitra.settings.modules.language.domain.interactors.SettingsLanguageInteractor

val settingsModulesLanguageDomainModule = module {
    single {
        SettingsLanguageInteractor(
            registrarService = get(),
            languageInteractor = get()
        )
    }
}
