/*
 * Fetches PushConfig from Koin's root scope on each call, through the Koin instance of the given
 * ComponentCallbacks, forwarding the optional qualifier and parameter supplier unchanged.
 */
package com.symelio.tcell.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.components.notifications.shared.models.PushConfig

class PushConfigInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?,
) : () -> PushConfig {
    override fun invoke(): PushConfig =
        callbacks.getKoin().scopeRegistry.rootScope.get<PushConfig>(
            PushConfig::class,
            qualifier,
            function,
        )
}
