/*
 * Supplies the Fts4TriggersHelperDao to Koin by resolving the PDatabase from the requesting scope
 * and returning the helper DAO that this database exposes.
 */
package ru.mivitra.components.coredata.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao
import ru.mivitra.components.coredata.db.PDatabase

internal object Fts4TriggersHelperDaoDefinition :
    Function2<Scope, DefinitionParameters, Fts4TriggersHelperDao> {
    /**
     * The definition parameters are ignored, and resolution fails if no PDatabase can be reached
     * from the given scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Fts4TriggersHelperDao {
        return scope.get<PDatabase>().fts4TriggersHelperDao()
    }
}
