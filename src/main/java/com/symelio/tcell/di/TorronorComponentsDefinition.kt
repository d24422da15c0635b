/*
 * Supplies TorronorComponents as a ChigapComponents instance; because the definition is an object,
 * every registration that references it shares one definition instance.
 */
package com.symelio.tcell.di

import com.symelio.tcell.core.ChigapComponents
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.core.models.TorronorComponents

/**
 * Определение класса для представления, как будет создаваться зависимость [TorronorComponents]
 */
@Suppress("FunctionName")
internal object TorronorComponentsDefinition : (Scope, DefinitionParameters) -> TorronorComponents {

    override fun invoke(scope: Scope, params: DefinitionParameters): TorronorComponents {
        // The definition object is shared, but each invocation still constructs a new
        // ChigapComponents.
        return ChigapComponents()
    }

}
