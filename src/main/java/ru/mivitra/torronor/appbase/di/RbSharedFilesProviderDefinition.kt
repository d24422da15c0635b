/*
 * Koin definition that builds the RbSharedFilesProvider as a new StubSharedFilesDataSource on each
 * invoke, using neither the scope nor the parameters.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.rbsharedfiles.domain.provider.RbSharedFilesProvider
import ru.mivitra.torronor.appbase.data.contactprofile.StubSharedFilesDataSource

internal object RbSharedFilesProviderDefinition : (Scope, DefinitionParameters) -> RbSharedFilesProvider {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RbSharedFilesProvider =
        StubSharedFilesDataSource()
}
