/*
 * Provides the CompletableCleaningTasksProvider by building a
 * ChigapCompletableCleaningTasksProvider around a file manager resolved from the same Koin scope.
 */
package com.symelio.tcell.di

import com.symelio.tcell.di.providers.ChigapCompletableCleaningTasksProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.di.providers.CompletableCleaningTasksProvider

/**
 * Определение класса для представления, как будет создаваться зависимость [CompletableCleaningTasksProvider]
 */
internal class CompletableCleaningTasksProviderDefinition : (Scope, DefinitionParameters) -> CompletableCleaningTasksProvider {

    override fun invoke(scope: Scope, it: DefinitionParameters): CompletableCleaningTasksProvider {
        // scope.get() takes its requested type from the fileManager parameter, so a definition for
        // that type must be registered, or Koin fails while resolving this provider.
        return ChigapCompletableCleaningTasksProvider(
            fileManager = scope.get()
        )
    }

}
