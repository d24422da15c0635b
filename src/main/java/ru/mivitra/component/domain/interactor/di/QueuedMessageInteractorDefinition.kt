/*
 * Koin definition that creates DefaultQueuedMessageInteractor behind the QueuedMessageInteractor
 * type, from a message provider, a messages service and a chat sorting provider resolved in the
 * scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.component.domain.interactor.message.sendqueue.DefaultQueuedMessageInteractor
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageInteractor

internal object QueuedMessageInteractorDefinition : Function2<Scope, DefinitionParameters, QueuedMessageInteractor> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): QueuedMessageInteractor {
        // Each argument is looked up by its declared type, so the scope needs an unqualified
        // binding for each.
        return DefaultQueuedMessageInteractor(
            messageProvider = scope.get(),
            messagesService = scope.get(),
            chatSortingProvider = scope.get(),
        )
    }
}
