/*
 * Provides SipCallStateHolder lazily as a function value, querying the root scope of Koin each
 * time with the qualifier and parameters captured at construction.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.api.callstate.SipCallStateHolder

class SipCallServiceInjectSipCallStateHolder(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SipCallStateHolder {
    /**
     * Callers share state only if the definition is declared as a single.
     */
    override fun invoke(): SipCallStateHolder = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = SipCallStateHolder::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
