/*
 * Provides the FabMenu as a ChigapFabMenu, built without reading the Koin scope or parameters.
 */
package com.symelio.tcell.di

import com.symelio.tcell.widget.ChigapFabMenu
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.widget.FabMenu

/**
 * Определение класса для прдеставления, как бдует создаваться зависимость [FabMenu]
 */
@Suppress("FunctionName")
internal class FabMenuDefinition : (Scope, DefinitionParameters) -> ru.mivitra.torronor.appbase.widget.FabMenu {

    /**
     * The fully qualified FabMenu in the class header and the imported FabMenu returned here are
     * the same type.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): FabMenu {
        return ChigapFabMenu()
    }

}
