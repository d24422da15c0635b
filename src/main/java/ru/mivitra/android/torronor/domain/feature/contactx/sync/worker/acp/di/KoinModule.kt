/*
 * Registers the ACP sync dependencies in a Koin module exposed as an extension property on the
 * ContactXAcpSync companion. The public sync entry point and the number filter are singletons.
 * AcpSync is a factory, so each lookup builds a fresh instance. AcpSync resolves its filter from
 * this same module, so that binding must stay registered under the AcpNumberFilterUseCase type.
 * The getter calls module anew on every read, producing a new Module object each time.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.di

import androidx.work.WorkManager
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactsSyncConfig
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.AcpSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.DefaultContactXAcpSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.AcpNumberFilterUseCase
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.ContactXAcpSync
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.helpers.AcpNumberFilterBySyncConfigUseCase
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository

/**
 * Koin module for the ACP sync.
 *
 * Provides the public [ContactXAcpSync] backed by [WorkManager], the [AcpSync]
 * factory and the [AcpNumberFilterUseCase] built from the sync config.
 */
val ContactXAcpSync.Companion.koinModule: Module
    get() = module {

        // Bound to the interface type, so consumers must request ContactXAcpSync rather than the
        // default implementation class.
        single<ContactXAcpSync> {
            DefaultContactXAcpSync(
                workManager = get<WorkManager>(),
            )
        }

        // No explicit type is given, so this binding is resolved by the concrete AcpSync class.
        // Its dependencies other than the filter must come from other loaded modules.
        factory {
            AcpSync(
                androidContactsRepository = get<AndroidContactsRepository>(),
                acpDb = get<ContactXAcpDbComponent>(),
                numberNormalizer = get<NumberNormalizer>(),
                numberFilterUseCase = get<AcpNumberFilterUseCase>()
            )
        }

        single<AcpNumberFilterUseCase>{
            // The filter config is read once, when the singleton is first created, and kept for
            // its lifetime.
            val contactsSyncConfig = get<ContactsSyncConfig>()
            // The bare get() for numberNormalizer infers NumberNormalizer from the constructor
            // parameter type.
            AcpNumberFilterBySyncConfigUseCase(
                contactxAcpSyncNumberFilterConfig = contactsSyncConfig.contactxAcpSyncNumberFilterConfig,
                numberNormalizer = get()
            )
        }
    }
