/*
 * Binds MessageProvider in Koin to one shared, database-backed implementation.
 */
package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider.DbMessageProvider
import ru.mivitra.components.coredata.db.PDatabase

/**
 * The value is internal, so only Koin setup code in the same Kotlin module can include it.
 */
internal val coreDataDbMessageProviderModule = module {
    single<MessageProvider> {
        DbMessageProvider(get<PDatabase>())
    }
}
