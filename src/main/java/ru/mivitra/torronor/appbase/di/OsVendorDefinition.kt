/*
 * Koin definition that ignores its scope and parameters and hands out whatever
 * VendorFactory.getVendor() returns, typed as OsVendor.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.data.os.vendor.OsVendor
import ru.mivitra.torronor.appbase.data.os.vendor.factory.VendorFactory

object OsVendorDefinition : Function2<Scope, DefinitionParameters, OsVendor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OsVendor =
        VendorFactory.getVendor()
}
