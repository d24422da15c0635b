/*
 * Resolves PlibOnlineValidator from Koin's root scope whenever the function is called, not when
 * the object is created.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.utils.plib.PlibOnlineValidator

class SipCallServiceInjectPlibOnlineValidator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> PlibOnlineValidator {
    /**
     * Component-scoped definitions are not visible here, since only rootScope is queried for the
     * given qualifier.
     */
    override fun invoke(): PlibOnlineValidator = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = PlibOnlineValidator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
