/*
 * Koin definition that adapts the scope's DialerContactsRepository into a DialerRepository through
 * ScopedDialerRepository, set to ContactsScope.ALL rather than CORPORATE.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.torronor.appbase.data.ScopedDialerRepository
import ru.mivitra.torronor.dialer.api.DialerContactsRepository
import ru.mivitra.torronor.dialer.api.DialerRepository

internal object DialerRepositoryDefinition : Function2<Scope, DefinitionParameters, DialerRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DialerRepository {
        // Koin's scope.get throws when no DialerContactsRepository definition is registered, so
        // that definition must be declared as well.
        return ScopedDialerRepository(
            scope.get<DialerContactsRepository>(),
            ContactsScope.ALL,
        )
    }
}
