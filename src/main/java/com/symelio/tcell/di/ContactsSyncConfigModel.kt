package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactXAcpSyncNumberFilterConfig
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactsSyncConfig

/**
 * The sync interval is 1000L * 65 = 65,000 ms, which is 65 seconds; the Long literal keeps the
 * product a Long.
 */
val contactsSyncConfigModel: Scope.(DefinitionParameters) -> ContactsSyncConfig = {
    val strategy = ContactSyncStrategy.PRIVATE_MESSENGER
    val acpSyncNumberFilterConfig = ContactXAcpSyncNumberFilterConfig(
        // Numbers longer than 12 characters are skipped; no prefix check.
        phoneNumbersFilter = { it.length <= 12 }
    )
    ContactsSyncConfig(
        batchSize = 50,
        minSyncInterval = 1000L * 65,
        syncStrategy = strategy,
        contactxAcpSyncNumberFilterConfig = acpSyncNumberFilterConfig
    )
}
