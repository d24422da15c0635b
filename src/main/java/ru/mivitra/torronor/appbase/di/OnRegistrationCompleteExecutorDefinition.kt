/*
 * Binds the registration module's OnRegistrationCompleteExecutor to this app's
 * CompleteExecutorInteractor, so registration code depends only on the interface.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.interactors.CompleteExecutorInteractor
import ru.mivitra.registration.domain.data.executer.OnRegistrationCompleteExecutor

object OnRegistrationCompleteExecutorDefinition : Function2<Scope, DefinitionParameters, OnRegistrationCompleteExecutor> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): OnRegistrationCompleteExecutor {
        // The settings, call update and push notifier dependencies come from the calling scope,
        // and the declared return type is the interface, so callers see only that type.
        return CompleteExecutorInteractor(
            settingsInteractor = scope.get(),
            callUpdateInteractor = scope.get(),
            pushnotifierManager = scope.get()
        )
    }
}
