/*
 * Hands Koin the PhonesDao by looking up PDatabase in the current scope and calling its DAO
 * accessor.
 */
package ru.mivitra.components.coredata.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.PhonesDao
import ru.mivitra.components.coredata.db.PDatabase

internal object PhonesDaoDefinition :
    Function2<Scope, DefinitionParameters, PhonesDao> {
    /**
     * The scope must already be able to provide PDatabase, and injection parameters play no part.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhonesDao {
        return scope.get<PDatabase>().phonesDao()
    }

}
