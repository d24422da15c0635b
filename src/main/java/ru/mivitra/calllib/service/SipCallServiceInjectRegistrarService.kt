package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.cmp.plib.api.TorronorBackend

/**
 * Supplies TorronorBackend.RegistrarService from Koin's root scope on demand; with a qualifier,
 * only the definition registered under that qualifier matches.
 */
class SipCallServiceInjectRegistrarService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> TorronorBackend.RegistrarService {
    /**
     * Fails with Koin's missing-definition error if nothing matching is registered.
     */
    override fun invoke(): TorronorBackend.RegistrarService = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = TorronorBackend.RegistrarService::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
