/*
 * Tells Koin to build a SmartSearchDbComponent from the PDatabase resolved in the requesting
 * scope.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.component.SmartSearchDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [SmartSearchDbComponent] definition
 */
internal object SmartSearchDbComponentDefinition : (Scope, DefinitionParameters) -> SmartSearchDbComponent {
    /**
     * The definition ignores its parameters, so every request resolves the same dependency and
     * calls provide afresh.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmartSearchDbComponent =
        SmartSearchDbComponent.provide(scope.get<PDatabase>())
}
