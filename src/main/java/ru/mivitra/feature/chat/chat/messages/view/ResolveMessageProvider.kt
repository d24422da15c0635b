/*
 * Returns the message provider resolved from Koin's root scope with the stored qualifier and
 * parameters; because resolution happens inside invoke, the lookup waits until the function is
 * called.
 */
package ru.mivitra.feature.chat.chat.messages.view

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider

private class ResolveMessageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MessageProvider {
    override fun invoke(): MessageProvider {
        return with(component) { getKoin() }.scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
