/*
 * Koin definition that binds ChatSync to a WorkerBasedChatSync, built from the WorkManager
 * resolved in the scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync
import ru.mivitra.component.domain.interactor.chat.sync.WorkerBasedChatSync

internal object ChatSyncDefinition : Function2<Scope, DefinitionParameters, ChatSync> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ChatSync {
        // The concrete implementation is chosen here, so callers depend only on the ChatSync type.
        return WorkerBasedChatSync(workManager = scope.get())
    }
}
