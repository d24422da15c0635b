/*
 * Creates the callback provider for missed SIP notifications from the application and PushConfig
 * taken from the Koin scope.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipCallbackProvider
import ru.mivitra.android.components.notifications.shared.models.PushConfig

internal object MissedSipCallbackProviderFactory :
    (Scope, DefinitionParameters) -> MissedSipCallbackProvider {

    /**
     * androidApplication() needs an Application instance in the Koin setup; a plain Context
     * registration does not satisfy it.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MissedSipCallbackProvider =
        MissedSipCallbackProvider(
            context = scope.androidApplication(),
            config = scope.get<PushConfig>()
        )
}
