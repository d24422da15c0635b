package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactXAcpSyncNumberFilterConfig
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactsSyncConfig

/**
 * The TTL is 1000L * 65 = 65,000 ms, which is 65 seconds; the Long literal keeps the product a
 * Long. The prefix lambda accepts numbers starting with "+992" or "992", and checkPrefix is set
 * false.
 */
val contactsSyncConfigModel: Scope.(DefinitionParameters) -> ContactsSyncConfig = {
    val strategy = ContactSyncStrategy.PRIVATE_MESSENGER
    val acpSyncNumberFilterConfig = ContactXAcpSyncNumberFilterConfig(
        checkLength = true,
        maxPhoneLength = 12,
        checkPrefix = false,
        phonePrefix = {
            it.startsWith("+992") || it.startsWith("992")
        }
    )
    ContactsSyncConfig(
        maxAcpSyncRecords = 50,
        contactsStorageTtlMillis = 1000L * 65,
        acpSyncFollowRetry = true,
        syncStrategy = strategy,
        acpSyncNumberFilterConfig = acpSyncNumberFilterConfig
    )
}
