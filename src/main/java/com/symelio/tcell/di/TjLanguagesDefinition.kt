/*
 * Koin definition returning a new single-element list holding the string TJ, ignoring scope and
 * parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TjLanguagesDefinition : Function2<Scope, DefinitionParameters, List<String>> {
    override fun invoke(scope: Scope, params: DefinitionParameters): List<String> = listOf("TJ")
}
