package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Определение класса для представления, как будет создаваться зависимость
 * Зависимость - экшн для обработки входящего звонка
 */
@Suppress("FunctionName")
internal class IncomingCallActionDefinition : (Scope, DefinitionParameters) -> String {

    override fun invoke(scope: Scope, it: DefinitionParameters): String {
        // Intent actions are matched by exact string, so the senders and filters must use this
        // same value.
        return "com.symelio.tcell.action.INCOMING_CALL"
    }

}
