/*
 * Koin definition that always returns the BotConfig.Disabled object, ignoring scope and
 * parameters, so anything resolving BotConfig gets the disabled variant.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.shared.android.bot.config.BotConfig

internal object DisabledBotConfigDefinition : Function2<Scope, DefinitionParameters, BotConfig> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BotConfig {
        return BotConfig.Disabled
    }
}
