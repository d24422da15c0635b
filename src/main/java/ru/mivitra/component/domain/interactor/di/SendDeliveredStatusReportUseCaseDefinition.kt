package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import ru.mivitra.component.domain.interactor.message.SendDeliveredStatusReportDefaultUseCase
import ru.mivitra.component.domain.interactor.message.SendDeliveredStatusReportUseCase

/**
 * Needs only torronorService; DefaultChatInteractor below resolves this use case as one of its
 * dependencies.
 */
internal val SendDeliveredStatusReportUseCaseDefinition: Definition<SendDeliveredStatusReportUseCase> = {
    SendDeliveredStatusReportDefaultUseCase(
        messagesService = get(),
    )
}
