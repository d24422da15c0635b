/*
 * Fetches SipConfRepository from Koin's root scope on every invocation instead of holding a
 * reference, so construction never triggers resolution.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.torronor.sip.api.conf.SipConfRepository

class SipCallServiceInjectSipConfRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SipConfRepository {
    /**
     * A null qualifier matches the default, unnamed definition of this type.
     */
    override fun invoke(): SipConfRepository = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = SipConfRepository::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
