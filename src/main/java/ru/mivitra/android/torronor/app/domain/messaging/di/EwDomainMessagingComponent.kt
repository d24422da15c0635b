/*
 * Registers RequestUpdatedChatsByHindexDelegateActual with Koin as the implementation of
 * RequestUpdatedChatsByHindexDelegate. It is wired to a ChatService and a ChatSyncDao resolved
 * from the container.
 */
package ru.mivitra.android.torronor.app.domain.messaging.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.mivitra.android.torronor.app.domain.messaging.chat.sync.RequestUpdatedChatsByHindexDelegateActual
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao.ChatSyncDao
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.chat.RequestUpdatedChatsByHindexDelegate

object EwDomainMessagingComponent {

    val koinModule: Module = module {
        // factory builds a new delegate on every resolution, and resolution fails if either
        // dependency is missing from the graph.
        factory<RequestUpdatedChatsByHindexDelegate> {

            val ewTorronorBackend = get<TorronorBackend.ChatService>()
            val chatSyncDao = get<ChatSyncDao>()

            RequestUpdatedChatsByHindexDelegateActual(
                chatService = ewTorronorBackend,
                chatSyncDao = chatSyncDao
            )
        }
    }
}
