/*
 * Registers the language selector interactor with Koin as a single instance, built from the list
 * qualified as SupportedLanguageList.
 */
package ru.mivitra.torronor.languageselector.interactor.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.languageselector.interactor.impl.LanguageSelectorInteractorImpl

val languageInteractorModule = module {
    single<LanguageSelectorInteractor> { LanguageSelectorInteractorImpl(get(named("SupportedLanguageList"))) }
}
