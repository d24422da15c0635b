/*
 * Koin definition that yields a MessagingDbComponent built over the PDatabase resolved from the
 * given scope.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [MessagingDbComponent] definition
 */
internal object MessagingDbComponentDefinition : (Scope, DefinitionParameters) -> MessagingDbComponent {
    /**
     * Fails the same way scope.get does when no PDatabase is reachable; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagingDbComponent =
        MessagingDbComponent.provide(scope.get<PDatabase>())
}
