package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity

/**
 * Shortcut so callers write ContactXDCache.factory.createImplicit(msisdn) instead of the nested
 * path.
 */
val ContactXDCache.Companion.factory: ContactXDCache.Companion.ContactXDCacheFactory
    get() = ContactXDCache.Companion.ContactXDCacheFactory
