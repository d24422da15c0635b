/*
 * Koin definition producing a CoreDbComponent from the scoped PDatabase via
 * CoreDbComponent.provide.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.core.component.CoreDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [CoreDbComponent] definition
 */
internal object CoreDbComponentDefinition : (Scope, DefinitionParameters) -> CoreDbComponent {
    /**
     * The DefinitionParameters argument is unused; the database lookup is the only input.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoreDbComponent =
        CoreDbComponent.provide(scope.get<PDatabase>())
}
