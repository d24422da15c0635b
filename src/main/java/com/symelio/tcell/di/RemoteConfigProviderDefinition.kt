/*
 * Supplies the RemoteConfigProvider by calling its no-argument constructor, and ignores the scope
 * and parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.firebase.RemoteConfigProvider

/**
 * Определение класса для представления, как будет создаваться зависимость [RemoteConfigProvider]
 */
@Suppress("FunctionName")
internal class RemoteConfigProviderDefinition : (Scope, DefinitionParameters) -> RemoteConfigProvider {

    override fun invoke(scope: Scope, it: DefinitionParameters): RemoteConfigProvider {
        // The class itself is returned rather than a subtype, so its behaviour is exactly that of
        // RemoteConfigProvider.
        return RemoteConfigProvider()
    }

}
