/*
 * Supplies the notifications settings gateway for general channels, implemented by
 * PushnotifierNotificationGeneralSettingsManager.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.external.PushnotifierNotificationGeneralSettingsManager
import ru.mivitra.notificationssettings.domain.NotificationsSettingsGeneralChannelsGateway

internal object NotificationsSettingsGeneralChannelsGatewayFactory :
    (Scope, DefinitionParameters) -> NotificationsSettingsGeneralChannelsGateway {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): NotificationsSettingsGeneralChannelsGateway {
        // Nothing is resolved from the scope. Each call constructs a new manager, so whether one
        // instance is shared depends on how the definition is registered.
        return PushnotifierNotificationGeneralSettingsManager()
    }
}
