/*
 * Koin module, reached via the ContactXSrvSync companion, wiring the server contact sync objects
 * from other definitions.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.di

import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.DefaultContactXSrvSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.SrvSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.ContactXSrvSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.SrvNumberOutFilterUseCase

fun ContactXSrvSync.Companion.getKoinModule() = module {
    // One instance shared across the container, built with the injected WorkManager.
    single<ContactXSrvSync> {
        DefaultContactXSrvSync(
            workManager = get(),
        )
    }
    // Fresh SrvSync on each request; all four dependencies must be defined elsewhere.
    factory<SrvSync> {
        SrvSync(
            remoteQueueDb = get(),
            syncStrategy = get(),
            contactXSyncController = get(),
            numberOutFilter = get(),
        )
    }
    // Lets every number through
    factory<SrvNumberOutFilterUseCase> {
        SrvNumberOutFilterUseCase { true }
    }
}
