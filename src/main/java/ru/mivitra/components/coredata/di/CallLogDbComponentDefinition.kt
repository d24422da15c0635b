/*
 * Koin definition that wraps the scope's PDatabase in a CallLogDbComponent through that
 * component's provide factory.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.calllog.api.component.CallLogDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [CallLogDbComponent] definition
 */
internal object CallLogDbComponentDefinition : (Scope, DefinitionParameters) -> CallLogDbComponent {
    /**
     * Any DefinitionParameters passed at injection time are ignored here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CallLogDbComponent =
        CallLogDbComponent.provide(scope.get<PDatabase>())
}
