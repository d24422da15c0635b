/*
 * Fetches the chat configuration from the Koin root scope of the given component, passing the
 * optional qualifier and parameters through unchanged on each invocation.
 */
package ru.mivitra.feature.chat.chat.messages.view

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.mivitra.feature.chat.di.ChatComponent

private class ResolveChatConfig(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChatComponent.Config {
    override fun invoke(): ChatComponent.Config {
        return with(component) { getKoin() }.scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
