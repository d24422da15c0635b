/*
 * Supplies Koin with the local user interactor. The interactor is built from the shared user
 * interactor and the contacts provider, each looked up by type in the given scope.
 */
package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.component.domain.interactor.user.UserInteractor
import ru.mivitra.feature.chat.domain.user.DefaultLocalUserInteractor
import ru.mivitra.feature.chat.domain.user.LocalUserInteractor

internal object LocalUserInteractorDefinition :
    Function2<Scope, DefinitionParameters, LocalUserInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LocalUserInteractor {
        // If either dependency is not declared in the graph, the lookup throws when the interactor
        // is first requested.
        return DefaultLocalUserInteractor(
            scope.get<UserInteractor>(),
            scope.get<ContactsProvider>(),
        )
    }
}
