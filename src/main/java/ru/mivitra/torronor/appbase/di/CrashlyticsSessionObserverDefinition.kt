/*
 * Koin definition that creates a CrashlyticsSessionObserver wired to the UserSessionProvider
 * resolved from the scope.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.torronor.appbase.interactors.CrashlyticsSessionObserver

internal object CrashlyticsSessionObserverDefinition : (Scope, DefinitionParameters) -> CrashlyticsSessionObserver {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrashlyticsSessionObserver {
        // Any parameters passed to this definition are unused, and resolution fails if no
        // UserSessionProvider is declared.
        return CrashlyticsSessionObserver(scope.get<UserSessionProvider>())
    }

}
