/*
 * Koin definition that resolves PolyLocaleConfig from the scope and maps each supported Locale to
 * its language code, e.g. Locale("tg") becomes "tg".
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocaleConfig

internal object SupportedLanguageCodesDefinition : Function2<Scope, DefinitionParameters, List<String>> {
    override fun invoke(scope: Scope, params: DefinitionParameters): List<String> {
        return scope.get<PolyLocaleConfig>().supportedLocales.map { it.language }
    }
}
