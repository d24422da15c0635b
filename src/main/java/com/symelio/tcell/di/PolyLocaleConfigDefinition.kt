/*
 * Koin definition building a PolyLocaleConfig whose first argument is Locale("tg") and whose list
 * holds tg, en and ru locales; SupportedLanguageCodesDefinition resolves this config to derive its
 * codes.
 */
package com.symelio.tcell.di

import java.util.Locale
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocaleConfig

internal object PolyLocaleConfigDefinition : Function2<Scope, DefinitionParameters, PolyLocaleConfig> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PolyLocaleConfig =
        PolyLocaleConfig(
            Locale("tg"),
            listOf(Locale("tg"), Locale("en"), Locale("ru")),
        )
}
