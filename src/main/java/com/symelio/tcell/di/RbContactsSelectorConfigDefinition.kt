/*
 * Koin definition that builds a RbContactsSelectorComponent.Config bound to
 * ContactsScope.CORPORATE on each invoke, mirroring ContactsSelectorConfigDefinition for the other
 * selector component; scope and parameters go unused.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.rbcontactselector.core.RbContactsSelectorComponent

internal object RbContactsSelectorConfigDefinition :
    Function2<Scope, DefinitionParameters, RbContactsSelectorComponent.Config> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): RbContactsSelectorComponent.Config = RbContactsSelectorComponent.Config(ContactsScope.CORPORATE)
}
