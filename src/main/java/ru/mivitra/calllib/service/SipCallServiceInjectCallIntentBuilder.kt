/*
 * Wraps a Koin root-scope lookup of CallIntentBuilder in a function value, so resolution happens
 * at each invocation rather than at construction.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.call.CallIntentBuilder

class SipCallServiceInjectCallIntentBuilder(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> CallIntentBuilder {
    /**
     * The callbacks object only locates the Koin instance; no component scope is consulted.
     */
    override fun invoke(): CallIntentBuilder = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = CallIntentBuilder::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
