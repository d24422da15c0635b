/*
 * Creates the pending intent provider for message notifications from the shared PushConfig alone.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.notification.message.MessagePendingIntentProvider
import ru.mivitra.android.components.notifications.shared.models.PushConfig

internal object MessagePendingIntentProviderFactory :
    (Scope, DefinitionParameters) -> MessagePendingIntentProvider {

    /**
     * PushConfig is resolved by type with no qualifier, the same way the builder, callback and
     * pending intent factories in this package read it.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MessagePendingIntentProvider =
        MessagePendingIntentProvider(config = scope.get<PushConfig>())
}
