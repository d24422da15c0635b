/*
 * Koin definition that always returns one constant String, ignoring scope and parameters; nothing
 * is derived at runtime.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedContentFileProviderAuthorityDefinition : Function2<Scope, DefinitionParameters, String> {
    override fun invoke(scope: Scope, params: DefinitionParameters): String = "com.symelio.tcell.sharedcontent.fileprovider"
}
