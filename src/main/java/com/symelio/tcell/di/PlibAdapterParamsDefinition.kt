/*
 * Koin definition that builds PlibAdapterParams from three fixed Long values, 20, 15 and 10,
 * passed positionally, so their order must match the constructor's parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.cmp.plib.api.session.PlibAdapterParams

internal object PlibAdapterParamsDefinition : Function2<Scope, DefinitionParameters, PlibAdapterParams> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlibAdapterParams =
        // The fourth parameter keeps its default value.
        PlibAdapterParams(
            20L,
            15L,
            10L,
        )
}
