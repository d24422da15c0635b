/*
 * Supplies a BlackListDao to Koin by building the blacklist database component over the shared
 * PDatabase and taking its DAO.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.db.ContactXBlackListDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [BlackListDao] definition
 */
internal object BlackListDaoDefinition : (Scope, DefinitionParameters) -> BlackListDao {

    /**
     * The call-site parameters are unused; only the PDatabase resolved from the scope feeds the
     * result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BlackListDao =
        ContactXBlackListDbComponent.provide(scope.get<PDatabase>()).blackListDao()
}
