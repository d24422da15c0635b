/*
 * Koin definition that binds StatusSync to a WorkerBasedStatusSync, built from the WorkManager
 * resolved in the scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.component.domain.interactor.chat.sync.statuses.StatusSync
import ru.mivitra.component.domain.interactor.chat.sync.statuses.WorkerBasedStatusSync

internal object StatusSyncDefinition : Function2<Scope, DefinitionParameters, StatusSync> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): StatusSync {
        // Only the WorkManager is taken from the scope, and the definition parameters are not
        // read.
        return WorkerBasedStatusSync(workManager = scope.get())
    }
}
