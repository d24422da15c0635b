/*
 * Requests for the chats list: load the chats, or create a private chat with a contact.
 */
package ru.mivitra.chatslist.presentation.mvi

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

sealed class ChatsListIntent {

    class CreatePrivateChat(
        val contact: ContactsItem
    ) : ChatsListIntent()

    object LoadChats : ChatsListIntent()
}
