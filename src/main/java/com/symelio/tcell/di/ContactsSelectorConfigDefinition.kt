/*
 * Koin definition that builds a ContactsSelectorComponent.Config fixed to ContactsScope.CORPORATE
 * on each invoke, ignoring scope and parameters; RbContactsSelectorConfigDefinition and
 * CorporateContactsScopeDefinition use the same scope value.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactselector.config.ContactsSelectorComponent

internal object ContactsSelectorConfigDefinition :
    Function2<Scope, DefinitionParameters, ContactsSelectorComponent.Config> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): ContactsSelectorComponent.Config = ContactsSelectorComponent.Config(ContactsScope.CORPORATE)
}
