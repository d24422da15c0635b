/*
 * Supplies a PhoneNumberDecorator by looking it up in Koin's root scope on every invocation,
 * through the Koin instance reached from the given ComponentCallbacks; a null qualifier or
 * parameters function means none is applied.
 */
package com.symelio.tcell.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator

class PhoneNumberDecoratorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?,
) : () -> PhoneNumberDecorator {
    override fun invoke(): PhoneNumberDecorator =
        callbacks.getKoin().scopeRegistry.rootScope.get<PhoneNumberDecorator>(
            PhoneNumberDecorator::class,
            qualifier,
            function,
        )
}
