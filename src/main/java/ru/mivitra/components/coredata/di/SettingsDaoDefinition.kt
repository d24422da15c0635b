/*
 * Provides SettingsDao to Koin directly from PDatabase, separate from the SettingsDbComponent
 * definition.
 */
package ru.mivitra.components.coredata.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.settings.api.dao.SettingsDao
import ru.mivitra.components.coredata.db.PDatabase

/**
 * [SettingsDao] definition
 */
internal object SettingsDaoDefinition : (Scope, DefinitionParameters) -> SettingsDao {
    /**
     * Nothing from the call-site parameters reaches the DAO.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsDao =
        scope.get<PDatabase>().settingsDao()
}
