package com.symelio.tcell.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.torronor.appbase.core.models.TorronorComponents

/**
 * Resolves TorronorComponents from Koin's root scope on every call, so nothing is held between
 * calls.
 */
class TorronorComponentsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?,
) : () -> TorronorComponents {
    /**
     * A null qualifier picks the unqualified definition; a null function means no parameters are
     * passed.
     */
    override fun invoke(): TorronorComponents =
        callbacks.getKoin().scopeRegistry.rootScope.get<TorronorComponents>(
            TorronorComponents::class,
            qualifier,
            function,
        )
}
