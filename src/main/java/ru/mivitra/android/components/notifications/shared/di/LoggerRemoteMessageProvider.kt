/*
 * Builds a LoggerRemoteMessage from the PushConfig definition in scope.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.utils.LoggerRemoteMessage

internal object LoggerRemoteMessageProvider :
    Function2<Scope, DefinitionParameters, LoggerRemoteMessage> {
    /**
     * scope.get throws if no PushConfig is bound. Params are never read, so callers need to pass
     * nothing.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LoggerRemoteMessage = LoggerRemoteMessage(
        config = scope.get<PushConfig>()
    )
}
