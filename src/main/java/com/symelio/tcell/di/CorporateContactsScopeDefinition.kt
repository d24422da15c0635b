/*
 * Koin definition exposing ContactsScope.CORPORATE on its own, the same value the two
 * contact-selector config definitions hard-code into their configs.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope

internal object CorporateContactsScopeDefinition : Function2<Scope, DefinitionParameters, ContactsScope> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContactsScope = ContactsScope.CORPORATE
}
