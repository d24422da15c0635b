/*
 * Koin definition that always returns the fixed Int 64, ignoring scope and parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NicknameLengthLimitDefinition : Function2<Scope, DefinitionParameters, Int> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Int = 64
}
