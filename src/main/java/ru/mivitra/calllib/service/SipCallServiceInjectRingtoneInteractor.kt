/*
 * Function value giving RingtoneInteractor from the root Koin scope on each invocation, with the
 * stored qualifier narrowing which definition matches.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.interactors.RingtoneInteractor

class SipCallServiceInjectRingtoneInteractor(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> RingtoneInteractor {
    /**
     * The lookup runs on every call, so a missing definition surfaces only then.
     */
    override fun invoke(): RingtoneInteractor = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = RingtoneInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
