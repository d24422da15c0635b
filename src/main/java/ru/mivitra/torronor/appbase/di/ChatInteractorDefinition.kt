/*
 * Koin definition that assembles a ChatInteractor from three dependencies resolved in the current
 * scope: the chat info provider, the contacts provider and the backend chat service. Definition
 * parameters are unused.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.appbase.interactors.ChatInteractor

internal object ChatInteractorDefinition : (Scope, DefinitionParameters) -> ChatInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatInteractor {
        // Each get() infers its type from the declared variable type, so these annotations are
        // what select the dependency.
        val chatInfoProvider: ChatInfoProvider = scope.get()
        val contactsProvider: ContactsProvider = scope.get()
        val chatService: TorronorBackend.ChatService = scope.get()
        // Arguments are positional and must keep the order of the ChatInteractor constructor.
        return ChatInteractor(chatInfoProvider, contactsProvider, chatService)
    }

}
