/*
 * Koin definition for ContactsDao that asks PDatabase directly, with no intermediate component.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.dao.ContactsDao
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [ContactsDao] definition
 */
internal object ContactsDaoDefinition : (Scope, DefinitionParameters) -> ContactsDao {
    /**
     * Only the database resolved from the scope matters; the passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsDao =
        scope.get<PDatabase>().contactsDao()
}
