package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.cmp.plib.api.TorronorBackend

/**
 * Resolves TorronorBackend.SipService from the root scope; the nested interface type must match
 * how it was registered.
 */
class SipCallServiceInjectSipService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> TorronorBackend.SipService {
    override fun invoke(): TorronorBackend.SipService = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = TorronorBackend.SipService::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
