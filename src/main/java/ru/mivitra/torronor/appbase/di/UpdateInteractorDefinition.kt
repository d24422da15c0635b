/*
 * Koin definition that creates UpdateInteractor from the SettingsProvider and a Long timeout value
 * looked up by qualifier.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.appbase.interactors.UpdateInteractor

internal object UpdateInteractorDefinition : (Scope, DefinitionParameters) -> UpdateInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateInteractor {
        // The Long is resolved only under the "TimeOutOptionalUpdateDialog" qualifier, so the name
        // must match the declaration that supplies it exactly.
        return UpdateInteractor(scope.get<SettingsProvider>(), scope.get<Long>(named("TimeOutOptionalUpdateDialog")))
    }
}
