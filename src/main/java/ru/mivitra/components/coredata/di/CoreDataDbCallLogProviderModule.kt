/*
 * Binds CallLogProvider in Koin to a database-backed implementation built on PDatabase.
 */
package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.calllog.impl.provider.DbCallLogProvider
import ru.mivitra.components.coredata.db.PDatabase

internal val coreDataDbCallLogProviderModule = module {
    // Koin builds this lazily, on first request, and every consumer then gets the same instance.
    single<CallLogProvider> {
        DbCallLogProvider(
            get<PDatabase>()
        )
    }
}
