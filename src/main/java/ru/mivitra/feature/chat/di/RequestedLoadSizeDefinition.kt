/*
 * A Koin definition written as a function object; since it is an object, one instance serves
 * wherever it is registered.
 */
package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestedLoadSizeDefinition : Function2<Scope, DefinitionParameters, Int> {
    /**
     * Ignores scope and parameters; every resolution returns 30.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Int {
        return 30
    }
}
