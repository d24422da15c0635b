/*
 * Function value returning the nested SipCallComponent.Config type from Koin's root scope, looked
 * up with the stored qualifier and parameters.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.di.SipCallComponent

class SipCallServiceInjectConfig(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SipCallComponent.Config {
    /**
     * The lookup key is the nested class, so registration must use SipCallComponent.Config too.
     */
    override fun invoke(): SipCallComponent.Config = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = SipCallComponent.Config::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
