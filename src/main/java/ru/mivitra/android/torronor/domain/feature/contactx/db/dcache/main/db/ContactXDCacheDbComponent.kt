/*
 * Gives the contact cache's database layer one DbComponent that hands out its two DAOs. The
 * companion object is a DbComponent.Provider typed to this interface.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db

import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXCacheUpdateDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao

/**
 * Callers get both DAOs through this single component.
 */
interface ContactXDCacheDbComponent : DbComponent {
    fun cacheDao(): ContactXDCacheDao
    fun cacheUpdateDao(): ContactXCacheUpdateDao

    // Uses the provider's default provide() implementation
    companion object : DbComponent.Provider<ContactXDCacheDbComponent>
}
