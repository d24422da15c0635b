/*
 * Koin definition that yields the Completable-based CleaningTasks by resolving
 * CompletableCleaningTasksProvider and returning what its provide() call builds.
 */
package ru.mivitra.torronor.appbase.di

import io.reactivex.Completable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.di.providers.CompletableCleaningTasksProvider
import ru.mivitra.torronor.appbase.interactors.CleaningTasks

internal object CleaningTasksDefinition : (Scope, DefinitionParameters) -> CleaningTasks<Completable> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CleaningTasks<Completable> {
        val provider: CompletableCleaningTasksProvider = scope.get()
        // The result comes entirely from provide(); this object adds no configuration of its own.
        return provider.provide()
    }
}
