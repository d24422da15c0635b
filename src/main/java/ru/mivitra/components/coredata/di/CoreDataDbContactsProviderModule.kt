/*
 * Binds ContactsProvider in Koin to a database-backed implementation that also depends on the
 * Android contacts repository.
 */
package ru.mivitra.components.coredata.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.contacts.impl.provider.DbContactsProvider
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository

internal val coreDataDbContactsProviderModule = module {
    single<ContactsProvider> {
        // Both arguments are resolved from the container on first request, so each needs a
        // definition in a loaded module.
        DbContactsProvider(
            get<PDatabase>(),
            get<AndroidContactsRepository>()
        )
    }
}
