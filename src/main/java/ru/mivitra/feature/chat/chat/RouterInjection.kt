/*
 * Resolves Router from the Koin root scope, reaching Koin through the given ComponentCallbacks.
 */
package ru.mivitra.feature.chat.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class RouterInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> ru.mivitra.shared.android.router.Router {
    override fun invoke(): ru.mivitra.shared.android.router.Router {
        // Qualifier and parameters are passed through unchanged; Koin throws if no definition
        // matches.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ru.mivitra.shared.android.router.Router::class,
            qualifier,
            parameters
        )
    }
}
