/*
 * Supplies PhoneNumberDecorator through a function value that queries Koin's root scope on every
 * call, keeping the qualifier and parameters it was built with.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator

class SipCallServiceInjectPhoneNumberDecorator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> PhoneNumberDecorator {
    /**
     * The parameters lambda is handed to Koin as a lambda, not as evaluated parameters; a null one
     * means no definition parameters.
     */
    override fun invoke(): PhoneNumberDecorator = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = PhoneNumberDecorator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
