/*
 * Koin definition that builds DefaultQueuedMessageDispatcher as the QueuedMessageDispatcher
 * binding, from the queued-message interactor, the message rule manager and the WorkManager in the
 * scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.component.domain.interactor.message.sendqueue.DefaultQueuedMessageDispatcher
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageDispatcher

internal object QueuedMessageDispatcherDefinition : Function2<Scope, DefinitionParameters, QueuedMessageDispatcher> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): QueuedMessageDispatcher {
        // The context comes from androidApplication(), so Koin must have been started with an
        // Android context.
        return DefaultQueuedMessageDispatcher(
            context = scope.androidApplication(),
            queuedMessageInteractor = scope.get(),
            messageRuleManager = scope.get(),
            workManager = scope.get(),
        )
    }
}
