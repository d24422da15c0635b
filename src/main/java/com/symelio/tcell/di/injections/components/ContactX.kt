/*
 * Collects the Koin modules that wire up contact syncing into one array, and appends an app-local
 * module that supplies this app's own number filters and number normalizer. Because the local
 * module comes last and each of its bindings is flagged override, it takes precedence over any
 * earlier binding of the same type when Koin loads the array in order.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.domain.phone.ChigapAcpNumberFilterUseCase
import com.symelio.tcell.domain.phone.ChigapNumberTranslation
import com.symelio.tcell.domain.phone.ChigapSrvNumberOutFilterUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.repo.main.koinModule
import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.android.torronor.domain.feature.contactx.sync.impl.main.di.koinModule
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.personal.PrivateSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.personal.di.koinModule
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.AcpNumberFilterUseCase
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.ContactXAcpSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.di.koinModule
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.api.ContactXAvatarSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.di.getKoinModule
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.api.ContactXBotSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.di.getKoinModule
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.ContactXSrvSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.SrvNumberOutFilterUseCase
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.di.getKoinModule
import ru.mivitra.torronor.core.repo.contact.BlackListRepo
import ru.mivitra.torronor.core.repo.contact.ContactsRepo
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.ContactsContentObserver
import ru.mivitra.shared.android.lib.acp.content.observer.rx.di.koinModule

/**
 * Array.plus returns a new array with the inline module added at the end. Keep that module last so
 * its override bindings win over same-typed bindings from the feature modules.
 */
val contactXModules: Array<Module> = arrayOf(
        ContactXSyncController.koinModule,
        ContactXAcpSync.koinModule,
        ContactXBotSync.getKoinModule(),
        ContactXAvatarSync.getKoinModule(),
        ContactXSrvSync.getKoinModule(),
        PrivateSyncStrategy.koinModule,
        ContactsRepo.koinModule,
        BlackListRepo.koinModule,
        ContactsContentObserver.koinModule
    ) + module {
        // As a single, one ChigapAcpNumberFilterUseCase is built on the first request and then
        // shared by every consumer of AcpNumberFilterUseCase in this container.
        single<AcpNumberFilterUseCase>(override = true) {
            ChigapAcpNumberFilterUseCase()
        }
        // Unlike the ACP filter, this binding is a factory, so each injection of
        // SrvNumberOutFilterUseCase gets a fresh ChigapSrvNumberOutFilterUseCase and no instance
        // state is shared between callers.
        factory<SrvNumberOutFilterUseCase>(override = true) {
            ChigapSrvNumberOutFilterUseCase()
        }
        // This is also a factory, so every code path that resolves NumberNormalizer from this
        // container gets a new ChigapNumberTranslation.
        factory<NumberNormalizer>(override = true) {
            ChigapNumberTranslation()
        }
    }
