/*
 * Koin definition that builds ContactsInteractor from the chat info provider and the contacts
 * provider, both resolved from the current scope. Definition parameters are ignored.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.torronor.appbase.interactors.ContactsInteractor

internal object ContactsInteractorDefinition : (Scope, DefinitionParameters) -> ContactsInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsInteractor {
        val chatInfoProvider = scope.get<ChatInfoProvider>()
        val contactsProvider = scope.get<ContactsProvider>()
        // The chat info provider goes first and the contacts provider second, matching the
        // constructor's positional parameters.
        return ContactsInteractor(chatInfoProvider, contactsProvider)
    }
}
