/*
 * Resolves PDatabase through the supplied Koin scope and returns its SmartSearchDao, so consumers
 * can inject the DAO directly.
 */
package ru.mivitra.components.coredata.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao
import ru.mivitra.components.coredata.db.PDatabase

internal object SmartSearchDaoDefinition :
    Function2<Scope, DefinitionParameters, SmartSearchDao> {
    /**
     * The parameters are not read, so the result depends only on the database instance the scope
     * yields.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmartSearchDao {
        return scope.get<PDatabase>().smartSearchDao()
    }
}
