package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatFileProviderAuthorityDefinition : Function2<Scope, DefinitionParameters, String> {
    /**
     * Differs from SharedContentFileProviderAuthorityDefinition's string; both begin with the
     * com.symelio.tcell prefix.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): String = "com.symelio.tcell.feature.chat.fileprovider"
}
