/*
 * Koin module that gives the language selector a single config, whose starting language is looked
 * up from the language code of the default locale in PolyLocaleConfig.
 */
package com.symelio.tcell.di.injections.components

import org.koin.dsl.module
import ru.mivitra.torronor.languageselector.config.LanguageSelectorComponent
import ru.mivitra.torronor.languageselector.interactor.LanguageSelectorInteractor
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocaleConfig

val injectInLanguageSelectorModule = module {
    single {
        val language = LanguageSelectorInteractor.Language.getByLocale(
            get<PolyLocaleConfig>().defaultLocale.language
        )
        LanguageSelectorComponent.Config(language)
    }
}
