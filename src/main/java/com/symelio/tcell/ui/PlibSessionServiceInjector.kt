/*
 * Looks up PlibSessionService in Koin's root scope each time it is invoked, using the Koin
 * instance of the given ComponentCallbacks; the qualifier and parameters function are forwarded as
 * given, and null means none.
 */
package com.symelio.tcell.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.torronor.appbase.plib.PlibSessionService

class PlibSessionServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?,
) : () -> PlibSessionService {
    override fun invoke(): PlibSessionService =
        callbacks.getKoin().scopeRegistry.rootScope.get<PlibSessionService>(
            PlibSessionService::class,
            qualifier,
            function,
        )
}
