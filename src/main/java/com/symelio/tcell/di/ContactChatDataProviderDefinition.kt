/*
 * Binds ContactChatDataProvider to StubContactChatDataSource, so anything asking Koin for contact
 * chat data gets that class; the scope and parameters are not used.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider
import ru.mivitra.torronor.appbase.data.contactprofile.StubContactChatDataSource

/**
 * Определение класса для представления, как будет создаваться зависимость [ContactChatDataProvider]
 */
@Suppress("FunctionName")
internal class ContactChatDataProviderDefinition : (Scope, DefinitionParameters) -> ContactChatDataProvider {

    override fun invoke(scope: Scope, it: DefinitionParameters): ContactChatDataProvider {
        // Built with no dependencies, so this definition needs nothing else registered in Koin to
        // succeed.
        return StubContactChatDataSource()
    }

}
