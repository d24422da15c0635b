/*
 * Binds RbContactChatDataProvider to StubRbContactChatDataSource, in the same way
 * ContactChatDataProviderDefinition binds ContactChatDataProvider, and ignores the scope and
 * parameters.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.data.contactprofile.StubRbContactChatDataSource
import ru.mivitra.rbgroupchatprofile.domain.provider.RbContactChatDataProvider

/**
 * Определение класса для представления, как будет создаваться зависимость [RbContactChatDataProvider]
 */
@Suppress("FunctionName")
internal class RbContactChatDataProviderDefinition : (Scope, DefinitionParameters) -> RbContactChatDataProvider {

    override fun invoke(scope: Scope, it: DefinitionParameters): RbContactChatDataProvider {
        // No dependencies are resolved here, so nothing else has to be registered for this
        // definition to succeed.
        return StubRbContactChatDataSource()
    }

}
