/*
 * Koin definition that answers requests for CallNotifications with the
 * NotificationManagerInteractor already known to the same scope, so both types resolve to whatever
 * Koin holds for that interactor.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.calllog.api.notifications.CallNotifications
import ru.mivitra.torronor.appbase.interactors.NotificationManagerInteractor

internal object CallNotificationsDefinition : (Scope, DefinitionParameters) -> CallNotifications {

    /**
     * Parameters are ignored, and the return type compiles only because
     * NotificationManagerInteractor is a CallNotifications.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CallNotifications {
        // Exposes the NotificationManagerInteractor from Koin under the CallNotifications type.
        return scope.get<NotificationManagerInteractor>()
    }

}
