/*
 * Bundles the contact sync settings. Only batchSize, minSyncInterval and the number filter config
 * must be passed, because the other fields have defaults.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api

data class ContactsSyncConfig(
    val batchSize: Int,
    val minSyncInterval: Long,
    val preferBackendName: Boolean = true,
    val syncStrategy: ContactSyncStrategy = ContactSyncStrategy.PRIVATE_MESSENGER,
    val contactxAcpSyncNumberFilterConfig: ContactXAcpSyncNumberFilterConfig
)
