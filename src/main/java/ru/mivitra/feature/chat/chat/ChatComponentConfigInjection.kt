/*
 * Resolves ChatComponent.Config from the Koin root scope, reaching Koin through the given
 * ComponentCallbacks.
 */
package ru.mivitra.feature.chat.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class ChatComponentConfigInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> ru.mivitra.feature.chat.di.ChatComponent.Config {
    override fun invoke(): ru.mivitra.feature.chat.di.ChatComponent.Config {
        // Each call asks Koin again, so whether the same instance comes back depends on its
        // definition; a null parameters lambda means none are passed.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ru.mivitra.feature.chat.di.ChatComponent.Config::class,
            qualifier,
            parameters
        )
    }
}
