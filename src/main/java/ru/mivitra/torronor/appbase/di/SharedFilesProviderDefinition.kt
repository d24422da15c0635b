/*
 * Koin definition that builds the SharedFilesProvider as a new SharedFilesDataSource on each
 * invoke, resolving both of its providers from the scope; the parameters go unused.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.contactprofile.sharedfiles.domain.provider.SharedFilesProvider
import ru.mivitra.torronor.appbase.data.contactprofile.SharedFilesDataSource

internal object SharedFilesProviderDefinition : (Scope, DefinitionParameters) -> SharedFilesProvider {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedFilesProvider =
        SharedFilesDataSource(scope.get(), scope.get())
}
