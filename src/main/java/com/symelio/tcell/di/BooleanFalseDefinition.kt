/*
 * Koin definition that ignores its scope and parameters and always yields false.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BooleanFalseDefinition : Function2<Scope, DefinitionParameters, Boolean> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Boolean = false
}
