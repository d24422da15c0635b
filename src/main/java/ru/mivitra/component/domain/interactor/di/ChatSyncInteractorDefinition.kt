/*
 * Koin definition that builds DefaultChatSyncInteractor and exposes it as ChatSyncInteractor, with
 * all eight constructor arguments taken from bindings already in the scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.component.domain.interactor.chat.sync.ChatSyncInteractor
import ru.mivitra.component.domain.interactor.chat.sync.DefaultChatSyncInteractor

internal object ChatSyncInteractorDefinition : Function2<Scope, DefinitionParameters, ChatSyncInteractor> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): ChatSyncInteractor {
        // Each argument is resolved by its parameter type, so each needs a binding or resolution
        // fails. The exception is messagesBadgeCounter, which must come from the binding named
        // "CHATS".
        return DefaultChatSyncInteractor(
            chatInteractor = scope.get(),
            messagesInteractor = scope.get(),
            queuedFileInfoLoader = scope.get(),
            contactXSyncController = scope.get(),
            historyIndexProvider = scope.get(),
            chatSyncCallbacks = scope.get(),
            statusSync = scope.get(),
            messagesBadgeCounter = scope.get(named("CHATS")),
        )
    }
}
