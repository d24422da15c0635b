/*
 * Builds DispatchMessagesOnOnline for Koin around a QueuedMessageDispatcher taken from the graph.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import ru.mivitra.component.domain.interactor.message.sendqueue.DispatchMessagesOnOnline
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageDispatcher

/**
 * The type argument pins the lookup to that exact binding.
 */
internal val DispatchMessagesOnOnlineDefinition: Definition<DispatchMessagesOnOnline> = {
    DispatchMessagesOnOnline(
        dispatcher = get<QueuedMessageDispatcher>(),
    )
}
