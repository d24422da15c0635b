/*
 * Supplies Koin with the internal message interactor. The interactor is built from the message
 * provider, the shared message interactor and the message-report provider, each looked up by type
 * in the given scope.
 */
package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.feature.chat.domain.message.DefaultInternalMessageInteractor
import ru.mivitra.feature.chat.domain.message.InternalMessageInteractor

internal object InternalMessageInteractorDefinition :
    Function2<Scope, DefinitionParameters, InternalMessageInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): InternalMessageInteractor {
        // The arguments follow the constructor's order. If any of the three types is not declared,
        // the lookup throws and no interactor is built.
        return DefaultInternalMessageInteractor(
            scope.get<MessageProvider>(),
            scope.get<MessageInteractor>(),
            scope.get<MessageReportProvider>(),
        )
    }
}
