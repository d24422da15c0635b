/*
 * Builds the message status sync interactor for Koin, resolving its six collaborators from the
 * graph by type.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import ru.mivitra.component.domain.interactor.message.HindexMessageStatusSyncInteractor
import ru.mivitra.component.domain.interactor.message.MessageStatusSyncInteractor

/**
 * No qualifier is passed, so each parameter needs an unqualified binding of its type.
 */
internal val MessageStatusSyncInteractorDefinition: Definition<MessageStatusSyncInteractor> = {
    HindexMessageStatusSyncInteractor(
        messagesService = get(),
        messageProvider = get(),
        chatInfoProvider = get(),
        chatInteractor = get(),
        deleteAttachments = get(),
        messageReportProvider = get(),
    )
}
