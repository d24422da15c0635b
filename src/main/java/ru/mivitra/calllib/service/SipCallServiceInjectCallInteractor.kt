/*
 * Function value that fetches CallInteractor from Koin's root scope whenever it is called, using
 * the stored qualifier and parameters lambda.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.CallInteractor

class SipCallServiceInjectCallInteractor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> CallInteractor {
    /**
     * Koin throws when no definition matches the type and qualifier combination.
     */
    override fun invoke(): CallInteractor = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = CallInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
