/*
 * Builds placeholder ContactXDCache entries from a bare msisdn, reusing the msisdn as displayName.
 * Every other string is empty, the contact id is fixed and every flag is false except isImplicit.
 * The two builders differ only in that flag.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity

import ru.mivitra.android.torronor.domain.feature.contactx.db.shared.dto.ContactXContactId

/**
 * Example: createImplicit("123") gives displayName "123" and isImplicit true.
 */
fun ContactXDCache.Companion.ContactXDCacheFactory.createImplicit(
    msisdn: String
): ContactXDCache = ContactXDCache(
    msisdn = msisdn,
    contactId = ContactXContactId(0L, ""),
    msisdnFormatted = "",
    displayName = msisdn,
    acpDisplayName = "",
    srvDisplayName = "",
    avatarUri = "",
    avatarThumbUri = "",
    acpAvatarUri = "",
    acpAvatarThumbUri = "",
    srvAvatarUri = "",
    srvAvatarThumbUri = "",

    isImplicit = true,
    isBlocked = false,
    isTorronor = false,
    isChatBot = false,
    isPrimary = false
)

/**
 * This is the same layout as createImplicit, with isImplicit false, so an edit to one builder
 * should be copied to the other.
 */
fun ContactXDCache.Companion.ContactXDCacheFactory.createUnknown(
    msisdn: String
): ContactXDCache = ContactXDCache(
    msisdn = msisdn,
    contactId = ContactXContactId(0L, ""),
    msisdnFormatted = "",
    displayName = msisdn,
    acpDisplayName = "",
    srvDisplayName = "",
    avatarUri = "",
    avatarThumbUri = "",
    acpAvatarUri = "",
    acpAvatarThumbUri = "",
    srvAvatarUri = "",
    srvAvatarThumbUri = "",

    isImplicit = false,
    isBlocked = false,
    isTorronor = false,
    isChatBot = false,
    isPrimary = false
)
