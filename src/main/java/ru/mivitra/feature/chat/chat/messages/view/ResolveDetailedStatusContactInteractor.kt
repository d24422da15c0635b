/*
 * Resolves the detailed-status contact interactor on demand: each invocation obtains Koin from the
 * component and asks its root scope for an instance, using the stored qualifier and parameters.
 */
package ru.mivitra.feature.chat.chat.messages.view

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.mivitra.detailedstatus.domain.interfaces.DetailedStatusContactInteractor

private class ResolveDetailedStatusContactInteractor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DetailedStatusContactInteractor {
    override fun invoke(): DetailedStatusContactInteractor {
        return with(component) { getKoin() }.scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
