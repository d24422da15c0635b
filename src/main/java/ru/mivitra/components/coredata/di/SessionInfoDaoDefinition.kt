/*
 * Koin definition that exposes SessionInfoDao straight from the scoped PDatabase, without building
 * a component.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.core.session.dao.SessionInfoDao
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [SessionInfoDao] definition
 */
internal object SessionInfoDaoDefinition : (Scope, DefinitionParameters) -> SessionInfoDao {
    /**
     * The DefinitionParameters are not used; the database lookup alone decides the result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionInfoDao =
        scope.get<PDatabase>().sessionInfoDao()
}
