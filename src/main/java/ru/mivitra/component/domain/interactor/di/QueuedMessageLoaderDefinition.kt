package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.component.domain.interactor.message.loader.messages.DefaultQueuedMessageLoader
import ru.mivitra.component.domain.interactor.message.loader.messages.QueuedMessageLoader

internal object QueuedMessageLoaderDefinition : Function2<Scope, DefinitionParameters, QueuedMessageLoader> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): QueuedMessageLoader {
        // parallelTasksLimit is a fixed literal, not resolved from the scope; the badge counter must come
        // from the binding qualified "CHATS", not the default one.
        return DefaultQueuedMessageLoader(
            messagesService = scope.get(),
            messageProvider = scope.get(),
            chatInfoProvider = scope.get(),
            chatSortingProvider = scope.get(),
            chatService = scope.get(),
            queuedFileInfoLoader = scope.get(),
            messagesBadgeCounter = scope.get(named("CHATS")),
            parallelTasksLimit = 4,
            messageReportProvider = scope.get(),
            sendDeliveredStatusReportUseCase = scope.get(),
        )
    }
}
