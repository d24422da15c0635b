/*
 * Builds the chat interactor for Koin as a DefaultChatInteractor, resolving each of its nine
 * collaborators from the graph by type.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.DefaultChatInteractor

/**
 * The badge counter is the only lookup that uses a qualifier, the one named CHATS.
 */
internal val ChatInteractorDefinition: Definition<ChatInteractor> = {
    DefaultChatInteractor(
        chatProvider = get(),
        requestDelegate = get(),
        chatSortingProvider = get(),
        torronorService = get(),
        chatHandlerFactory = get(),
        chatsBadgeCounterInteractor = get(named("CHATS")),
        contactsRepo = get(),
        messageProvider = get(),
        sendDeliveredStatusReportUseCase = get(),
    )
}
