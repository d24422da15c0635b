/*
 * Lets Koin create a HindexDbComponent by passing the PDatabase found in the scope to its provide
 * factory.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.component.HindexDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [HindexDbComponent] definition
 */
internal object HindexDbComponentDefinition : (Scope, DefinitionParameters) -> HindexDbComponent {
    /**
     * Injection-time parameters play no part in the result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HindexDbComponent =
        HindexDbComponent.provide(scope.get<PDatabase>())
}
