/*
 * Supplies the custom-channels gateway for notification settings as a new
 * PushnotifierNotificationCustomSettingsManager, built without taking anything from the scope.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.external.PushnotifierNotificationCustomSettingsManager
import ru.mivitra.notificationssettings.domain.NotificationsSettingsCustomChannelsGateway

internal object CustomChannelsGatewayDefinition : Function2<Scope, DefinitionParameters, NotificationsSettingsCustomChannelsGateway> {
    /**
     * Scope and params are never read, so resolving this gateway cannot fail on a missing
     * definition.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): NotificationsSettingsCustomChannelsGateway = PushnotifierNotificationCustomSettingsManager()
}
