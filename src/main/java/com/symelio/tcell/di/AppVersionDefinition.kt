package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 * Зависимость - версия приложения Chigap
 */
@Suppress("FunctionName")
internal class AppVersionDefinition : (Scope, DefinitionParameters) -> String {

    override fun invoke(scope: Scope, it: DefinitionParameters): String {
        // This duplicates VersionDefinition's literal; both must be updated for a release.
        return "2.0.9"
    }

}
