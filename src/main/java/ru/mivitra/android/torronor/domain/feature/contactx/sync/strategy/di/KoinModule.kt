/*
 * Binds SrvSyncStrategy in Koin to a CorporateSyncStrategy built from the backend contact service
 * and the server contact database component.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.CorporateSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.cmp.plib.api.TorronorBackend

fun CorporateSyncStrategy.Companion.getKoinModule(): Module = module {
    // As a factory, each injection of SrvSyncStrategy builds a new CorporateSyncStrategy instead
    // of sharing one.
    factory<SrvSyncStrategy> {
        CorporateSyncStrategy(
            get<TorronorBackend.ContactService>(),
            get<ContactXSrvDbComponent>()
        )
    }
}
