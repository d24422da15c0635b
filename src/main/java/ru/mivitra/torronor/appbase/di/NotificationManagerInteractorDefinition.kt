/*
 * Koin definition that builds NotificationManagerInteractor from a CallCleaner and the
 * PushnotifierManager, both taken from the scope. CallNotificationsDefinition hands out this same
 * interactor when CallNotifications is requested.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.external.PushnotifierManager
import ru.mivitra.torronor.appbase.interactors.NotificationManagerInteractor
import ru.mivitra.torronor.appbase.plib.call.CallCleaner

internal object NotificationManagerInteractorDefinition : (Scope, DefinitionParameters) -> NotificationManagerInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationManagerInteractor {
        val callCleaner: CallCleaner = scope.get()
        val notificationManager: PushnotifierManager = scope.get()
        // The call cleaner comes first and the notification manager second, as the constructor
        // expects.
        return NotificationManagerInteractor(callCleaner, notificationManager)
    }

}
