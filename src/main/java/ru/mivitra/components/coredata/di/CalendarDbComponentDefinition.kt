/*
 * Tells Koin how to build a CalendarDbComponent on top of the PDatabase resolved from the current
 * scope.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.calendar.api.component.CalendarDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [CalendarDbComponent] definition
 */
internal object CalendarDbComponentDefinition : (Scope, DefinitionParameters) -> CalendarDbComponent {
    /**
     * Definition parameters are unused; resolution fails if the scope cannot provide a PDatabase.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CalendarDbComponent =
        CalendarDbComponent.provide(scope.get<PDatabase>())
}
