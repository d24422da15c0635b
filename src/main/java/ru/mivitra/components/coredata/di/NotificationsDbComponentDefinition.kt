/*
 * Creates the NotificationsDbComponent for Koin by handing the scoped PDatabase to
 * NotificationsDbComponent.provide.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.notifications.api.component.NotificationsDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [NotificationsDbComponent] definition
 */
internal object NotificationsDbComponentDefinition : (Scope, DefinitionParameters) -> NotificationsDbComponent {
    /**
     * Being a function object, this can be registered directly as a definition; its parameters
     * argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsDbComponent =
        NotificationsDbComponent.provide(scope.get<PDatabase>())
}
