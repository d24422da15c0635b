/*
 * Koin definition that creates ShareInteractor with the SettingsProvider resolved from the current
 * scope. Definition parameters are ignored.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.appbase.interactors.ShareInteractor

internal object ShareInteractorDefinition : (Scope, DefinitionParameters) -> ShareInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareInteractor {
        // The explicit type argument on get selects the settings provider.
        return ShareInteractor(scope.get<SettingsProvider>())
    }
}
