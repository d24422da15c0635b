/*
 * A function object whose every call asks Koin's root scope for a ChatComponent.Config using the
 * stored qualifier and optional parameter factory.
 */
package ru.mivitra.feature.chat.chat

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

import ru.mivitra.feature.chat.di.ChatComponent

// Resolves the chat config from the root Koin scope
internal class ChatConfigProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ChatComponent.Config {
    override fun invoke(): ChatComponent.Config {
        // Nothing is cached, so each invoke does a fresh lookup.
        return component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
