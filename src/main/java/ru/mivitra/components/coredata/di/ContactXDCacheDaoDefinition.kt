/*
 * Supplies the ContactXDCacheDao to Koin by creating the dcache database component over the scoped
 * PDatabase and extracting its cacheDao.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [ContactXDCacheDao] definition
 */
internal object ContactXDCacheDaoDefinition : (Scope, DefinitionParameters) -> ContactXDCacheDao {
    /**
     * The component is only an intermediate here; callers receive the DAO, and the parameters are
     * not consulted.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactXDCacheDao =
        ContactXDCacheDbComponent.provide(scope.get<PDatabase>()).cacheDao()
}
