/*
 * Koin definition that assembles a DefaultMessageInteractor, exposed only as MessageInteractor,
 * from nine dependencies resolved out of one scope: the backend message service, the message,
 * chat, report and calendar providers, a queued loader, the component config and a
 * DeleteAttachmentsInteractor.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.message.DefaultMessageInteractor
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.helpers.DeleteAttachmentsInteractor
import ru.mivitra.component.domain.interactor.message.loader.messages.QueuedMessageLoader

/**
 * Declared as a Function2 so Koin can call it with the resolving scope.
 */
internal object MessageInteractorDefinition : Function2<Scope, DefinitionParameters, MessageInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessageInteractor {
        // The arguments are positional, so their order must match DefaultMessageInteractor's
        // constructor. Each get throws if Koin has no binding for that type, which fails creation
        // of the interactor.
        return DefaultMessageInteractor(
            scope.get<TorronorBackend.MessageService>(),
            scope.get<MessageProvider>(),
            scope.get<ChatInfoProvider>(),
            scope.get<ChatSortingProvider>(),
            scope.get<QueuedMessageLoader>(),
            scope.get<DomainInteractorsComponent.Config>(),
            scope.get<DeleteAttachmentsInteractor>(),
            scope.get<MessageReportProvider>(),
            scope.get<CalRecordProvider>(),
        )
    }
}
