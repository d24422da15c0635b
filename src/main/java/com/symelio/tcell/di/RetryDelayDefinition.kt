package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 */
@Suppress("FunctionName")
internal class RetryDelayDefinition : (Scope, DefinitionParameters) -> Long {

    override fun invoke(scope: Scope, it: DefinitionParameters): Long {
        // The value is a plain Long with no unit attached; its meaning depends on the consumer.
        return 1000
    }

}
