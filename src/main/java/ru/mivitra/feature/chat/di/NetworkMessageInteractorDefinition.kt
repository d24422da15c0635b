package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.feature.chat.domain.message.NetworkMessageInteractor
import ru.mivitra.feature.chat.domain.message.PlibNetworkMessageInteractor

/**
 * Supplies Koin with the network message interactor. The interactor wraps the backend's message
 * and chat services and the queued file-info loader, so network message work goes through these
 * three objects found in the given scope.
 */
internal object NetworkMessageInteractorDefinition :
    Function2<Scope, DefinitionParameters, NetworkMessageInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): NetworkMessageInteractor {
        // Service types nested in TorronorBackend are looked up by their full type, so each needs
        // a definition of exactly that type.
        return PlibNetworkMessageInteractor(
            scope.get<TorronorBackend.MessageService>(),
            scope.get<TorronorBackend.ChatService>(),
            scope.get<QueuedFileInfoLoader>()
        )
    }
}
