package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 * Зависимость - название пакета приложения Chigap
 */
@Suppress("FunctionName")
internal class PackageNameDefinition : (Scope, DefinitionParameters) -> String {

    override fun invoke(scope: Scope, it: DefinitionParameters): String {
        // This returns the same literal as appName in EnvironmentInfoDefinition; change them
        // together.
        return "com.symelio.tcell"
    }

}
