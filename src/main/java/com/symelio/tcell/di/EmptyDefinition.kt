package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как не будет создаваться зависимость
 */
internal class EmptyDefinition : (Scope, DefinitionParameters) -> Unit {

    /**
     * Resolving through this definition always yields Unit and creates nothing.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) {
    }

}
