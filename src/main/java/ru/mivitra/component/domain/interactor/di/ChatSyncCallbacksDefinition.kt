/*
 * Binds ChatSync.Callbacks in Koin to the defaultImplementation value exposed on that type.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync

internal val ChatSyncCallbacksDefinition: Definition<ChatSync.Callbacks> = {
    ChatSync.Callbacks.defaultImplementation
}
