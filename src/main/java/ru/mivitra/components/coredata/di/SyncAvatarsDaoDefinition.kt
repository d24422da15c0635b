/*
 * Acts as a Koin definition that returns the SyncAvatarsDao taken from the PDatabase that the
 * given scope resolves.
 */
package ru.mivitra.components.coredata.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.SyncAvatarsDao
import ru.mivitra.components.coredata.db.PDatabase

internal object SyncAvatarsDaoDefinition :
    Function2<Scope, DefinitionParameters, SyncAvatarsDao> {
    /**
     * The database accessor is named syncAvatarDao in the singular, the parameters are ignored,
     * and a missing PDatabase makes resolution fail.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncAvatarsDao {
        return scope.get<PDatabase>().syncAvatarDao()
    }
}
