/*
 * Creates a ContactsAndChatsInteractor from the contacts provider and the chat info provider, the
 * same two types that the avatar and channel info definitions also request.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor

internal val contactsAndChatsInteractorDefinition: Definition<ContactsAndChatsInteractor> = {
    ContactsAndChatsInteractor(
        contactsProvider = get(),
        chatInfoProvider = get(),
    )
}
