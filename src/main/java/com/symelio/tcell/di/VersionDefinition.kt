package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 * Зависимость - версия приложения Chigap
 */
@Suppress("FunctionName")
internal class VersionDefinition : (Scope, DefinitionParameters) -> String {

    /**
     * This returns the same literal as AppVersionDefinition and EnvironmentInfoDefinition, so
     * change all three together.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): String {
        return "2.0.9"
    }

}
