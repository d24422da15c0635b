/*
 * Function value that obtains WakeLockInteractor from Koin's root scope each time it is called,
 * deferring resolution until first use.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.interactors.WakeLockInteractor

class SipCallServiceInjectWakeLockInteractor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> WakeLockInteractor {
    /**
     * Throws from Koin if the type and qualifier have no registered definition.
     */
    override fun invoke(): WakeLockInteractor = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = WakeLockInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
