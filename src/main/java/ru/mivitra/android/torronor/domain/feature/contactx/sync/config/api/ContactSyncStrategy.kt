/*
 * Chooses the contact sync strategy; ContactsSyncConfig defaults it to PRIVATE_MESSENGER.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api

enum class ContactSyncStrategy {
    PRIVATE_MESSENGER,
    CORPORATE_MESSENGER
}
