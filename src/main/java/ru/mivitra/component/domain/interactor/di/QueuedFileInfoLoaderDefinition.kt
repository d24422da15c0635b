/*
 * Builds the queued file info loader for Koin from three graph dependencies plus a parallel task
 * limit.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.SimpleQueuedFileInfoLoader

/**
 * The limit of 4 is a literal here, not a value taken from the graph.
 */
internal val QueuedFileInfoLoaderDefinition: Definition<QueuedFileInfoLoader> = {
    SimpleQueuedFileInfoLoader(
        messageProvider = get(),
        userSessionProvider = get(),
        fileManager = get(),
        parallelTasksLimit = 4,
    )
}
