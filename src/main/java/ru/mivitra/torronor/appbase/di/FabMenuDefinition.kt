/*
 * Koin definition that returns a new, empty FabMenu implementation each time it runs, which works
 * only because every FabMenu member has a default body.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.widget.FabMenu

object FabMenuDefinition : Function2<Scope, DefinitionParameters, FabMenu> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FabMenu {
        return object : FabMenu {}
    }
}
