package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity

/**
 * Shortcut so callers write ContactXDCache.Factory.createImplicit(msisdn) instead of the nested
 * path.
 */
val ContactXDCache.Companion.Factory: ContactXDCache.Companion.ContactXDCacheFactory
    get() = ContactXDCache.Companion.ContactXDCacheFactory
