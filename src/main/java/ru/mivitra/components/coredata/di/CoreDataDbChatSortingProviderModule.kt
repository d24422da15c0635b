/*
 * Binds ChatSortingProvider in Koin to a database-backed implementation that is created once per
 * container.
 */
package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatSortingProvider
import ru.mivitra.components.coredata.db.PDatabase

internal val coreDataDbChatSortingProviderModule = module {
    // The definition is registered under the interface type, so consumers must ask for
    // ChatSortingProvider; a request for DbChatSortingProvider finds no definition.
    single<ChatSortingProvider> {
        DbChatSortingProvider(get<PDatabase>())
    }
}
