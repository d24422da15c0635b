/*
 * Binds ChatSharedContentProvider in Koin to one database-backed instance that every consumer
 * shares.
 */
package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider.DbChatSharedContentProvider
import ru.mivitra.components.coredata.db.PDatabase

internal val coreDataDbChatSharedContentProviderModule = module {
    single<ChatSharedContentProvider> {
        // PDatabase is looked up in the container when this provider is first requested, not when
        // the module is loaded.
        DbChatSharedContentProvider(get<PDatabase>())
    }
}
