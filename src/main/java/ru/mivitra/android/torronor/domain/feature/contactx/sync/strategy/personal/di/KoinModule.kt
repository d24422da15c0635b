/*
 * Registers a Koin factory that builds a new PrivateSyncStrategy each time an SrvSyncStrategy is
 * requested. The contact service and the server database are resolved once and passed to it
 * directly. A CorporateSyncStrategy built from the same Koin definitions is passed in as its
 * common strategy.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.personal.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.CorporateSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.personal.PrivateSyncStrategy
import ru.mivitra.cmp.plib.api.TorronorBackend

val PrivateSyncStrategy.Companion.koinModule: Module
    get() = module {
        factory<SrvSyncStrategy> {
            val contactService: TorronorBackend.ContactService = get()
            val srvDb: ContactXSrvDbComponent = get()
            // The corporate strategy resolves its own dependencies through get(), so every factory
            // call also creates a new corporate strategy.
            val strategy = CorporateSyncStrategy(
                contactService = get(),
                srvDb = get()
            )
            PrivateSyncStrategy(
                commonSyncStrategy = strategy,
                contactService = contactService,
                srvDb = srvDb
            )
        }
    }
