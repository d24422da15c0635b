/*
 * Supplies Koin with the local chat interactor. The interactor joins the chat-info, settings and
 * contacts providers with the shared chat interactor. All four are looked up by type in the scope
 * Koin passes in, and the definition parameters are not used.
 */
package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.feature.chat.domain.chat.DefaultLocalChatInteractor
import ru.mivitra.feature.chat.domain.chat.LocalChatInteractor

internal object LocalChatInteractorDefinition :
    Function2<Scope, DefinitionParameters, LocalChatInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LocalChatInteractor {
        // Because chatModule registers the result as single, these four lookups run once, on first
        // request, and every later consumer gets the same interactor.
        return DefaultLocalChatInteractor(
            scope.get<ChatInfoProvider>(),
            scope.get<SettingsProvider>(),
            scope.get<ChatInteractor>(),
            scope.get<ContactsProvider>(),
        )
    }
}
