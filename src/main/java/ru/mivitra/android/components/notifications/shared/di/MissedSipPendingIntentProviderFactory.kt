/*
 * Creates the pending intent provider for missed SIP notifications, passing the Application and
 * PushConfig from the Koin scope; the definition parameters go unused.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipPendingIntentProvider
import ru.mivitra.android.components.notifications.shared.models.PushConfig

internal object MissedSipPendingIntentProviderFactory :
    (Scope, DefinitionParameters) -> MissedSipPendingIntentProvider {

    /**
     * Unlike MessagePendingIntentProviderFactory, this also needs the Application, so it fails if
     * Koin was given no Application instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MissedSipPendingIntentProvider =
        MissedSipPendingIntentProvider(
            context = scope.androidApplication(),
            config = scope.get<PushConfig>()
        )
}
