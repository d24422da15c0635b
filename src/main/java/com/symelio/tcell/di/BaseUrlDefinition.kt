package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 * Зависимость - базовый URL
 */
@Suppress("FunctionName")
internal class BaseUrlDefinition : (Scope, DefinitionParameters) -> String {

    /**
     * Every consumer of this String gets this fixed address; it is not read from configuration.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): String {
        return "https://media.example:3310/download/Android_Backgrounds/"
    }

}
