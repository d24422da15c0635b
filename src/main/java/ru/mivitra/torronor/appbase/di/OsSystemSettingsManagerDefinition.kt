/*
 * Koin definition that builds an OsSystemSettingsManager around the OsVendor resolved from the
 * calling scope; definition parameters are ignored.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.data.os.OsSystemSettingsManager

object OsSystemSettingsManagerDefinition : Function2<Scope, DefinitionParameters, OsSystemSettingsManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OsSystemSettingsManager {
        return OsSystemSettingsManager(
            vendor = scope.get(),
        )
    }

}
