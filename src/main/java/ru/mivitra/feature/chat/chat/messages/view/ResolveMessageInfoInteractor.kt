/*
 * Looks up the message info interactor in the root scope of the component's Koin instance,
 * forwarding the optional qualifier and parameter definition on every call.
 */
package ru.mivitra.feature.chat.chat.messages.view

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.mivitra.feature.chat.domain.message.MessageInfoInteractor

private class ResolveMessageInfoInteractor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MessageInfoInteractor {
    override fun invoke(): MessageInfoInteractor {
        return with(component) { getKoin() }.scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
