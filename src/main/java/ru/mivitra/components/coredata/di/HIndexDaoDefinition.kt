/*
 * Acts as a Koin definition that gets the HIndexDao from the PDatabase found in the calling scope.
 */
package ru.mivitra.components.coredata.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.hindex.api.dao.HIndexDao
import ru.mivitra.components.coredata.db.PDatabase

internal object HIndexDaoDefinition :
    Function2<Scope, DefinitionParameters, HIndexDao> {
    /**
     * Any parameters passed at injection are unused, so every caller gets whatever the database
     * accessor returns.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HIndexDao {
        return scope.get<PDatabase>().hIndexDao()
    }
}
