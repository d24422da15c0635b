/*
 * Models one cached contact for an msisdn: a formatted number, three parallel sets of display name
 * and avatar URIs (plain, acp and srv), a contact id and status flags.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity

import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId

data class ContactXDCache(
    val msisdn: String,
    val contactId: ContactXContactId,
    val msisdnFormatted: String,
    val displayName: String,
    val acpDisplayName: String,
    val srvDisplayName: String,
    val avatarUri: String,
    val avatarThumbUri: String,
    val acpAvatarUri: String,
    val acpAvatarThumbUri: String,
    val srvAvatarUri: String,
    val srvAvatarThumbUri: String,
    val isImplicit: Boolean,
    val isBlocked: Boolean,
    val isTorronor: Boolean,
    val isChatBot: Boolean,
    val isPrimary: Boolean
) {
    /**
     * The nested ContactXDCacheFactory object is empty; it serves as the receiver for the
     * createImplicit and createUnknown extension functions.
     */
    companion object {
        object ContactXDCacheFactory
    }
}
