/*
 * Builds a ContactsDbComponent for Koin from the PDatabase available in the requesting scope.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.component.ContactsDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [ContactsDbComponent] definition
 */
internal object ContactsDbComponentDefinition : (Scope, DefinitionParameters) -> ContactsDbComponent {
    /**
     * Sits beside ContactsDaoDefinition, which skips this component and reads the DAO from
     * PDatabase directly.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsDbComponent =
        ContactsDbComponent.provide(scope.get<PDatabase>())
}
