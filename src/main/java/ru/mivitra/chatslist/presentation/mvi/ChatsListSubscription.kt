/*
 * One-off outcomes of private chat creation: the new chat id on success, or the error together
 * with the contact on failure.
 */
package ru.mivitra.chatslist.presentation.mvi

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem

sealed class ChatsListSubscription {

    class ChatCreationSucceed(
        val chatId: Long
    ) : ChatsListSubscription()

    class ChatCreationFailed(
        val error: Throwable,
        val contact: ContactsItem
    ) : ChatsListSubscription()
}
