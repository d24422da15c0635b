/*
 * Koin definition that always returns the fixed Long 43,200,000, ignoring scope and parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TimeOutOptionalUpdateDialogDefinition : Function2<Scope, DefinitionParameters, Long> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Long = 43_200_000L
}
