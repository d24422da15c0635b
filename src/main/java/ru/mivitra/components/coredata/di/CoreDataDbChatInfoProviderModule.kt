/*
 * Binds ChatInfoProvider in Koin to one shared, database-backed implementation.
 */
package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider.DbChatInfoProvider
import ru.mivitra.components.coredata.db.PDatabase

internal val coreDataDbChatInfoProviderModule = module {
    single<ChatInfoProvider> {
        // PDatabase must be defined in another loaded module, or resolution fails the first time
        // this provider is requested.
        DbChatInfoProvider(get<PDatabase>())
    }
}
