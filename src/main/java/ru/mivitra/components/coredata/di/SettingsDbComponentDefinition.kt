/*
 * Koin definition that wraps the scope's PDatabase in a SettingsDbComponent using its provide
 * factory.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.settings.api.component.SettingsDbComponent
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [SettingsDbComponent] definition
 */
internal object SettingsDbComponentDefinition : (Scope, DefinitionParameters) -> SettingsDbComponent {
    /**
     * SettingsDaoDefinition bypasses this component and takes the DAO from PDatabase itself;
     * parameters are ignored here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsDbComponent =
        SettingsDbComponent.provide(scope.get<PDatabase>())
}
