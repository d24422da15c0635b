/*
 * Assembles a MessageActionsInteractor from six Koin-resolved collaborators covering messages,
 * chats, queued message dispatch and session info, with named arguments fixing which value goes to
 * which parameter.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.interactors.MessageActionsInteractor

internal val messageActionsInteractorDefinition: Definition<MessageActionsInteractor> = {
    MessageActionsInteractor(
        messageProvider = get(),
        chatInfoProvider = get(),
        messageInteractor = get(),
        chatInteractor = get(),
        queuedMessageDispatcher = get(),
        sessionInfoProvider = get(),
    )
}
