/*
 * Gives Koin the app's CallIntentBuilder by constructing a CallActivityIntentBuilder, and ignores
 * both the scope and the parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.calllib.call.CallIntentBuilder
import ru.mivitra.torronor.appbase.ui.CallActivityIntentBuilder

/**
 * Определение класса для представления, как будет создаваться зависимость [CallIntentBuilder]
 */
@Suppress("FunctionName")
internal class CallIntentBuilderDefinition : (Scope, DefinitionParameters) -> CallIntentBuilder {

    override fun invoke(scope: Scope, it: DefinitionParameters): CallIntentBuilder {
        // Each invocation constructs a new instance with no arguments, so nothing has to be
        // registered in Koin for this to resolve.
        return CallActivityIntentBuilder()
    }

}
