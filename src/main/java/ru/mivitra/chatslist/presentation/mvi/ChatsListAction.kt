/*
 * Enumerates the events a chats list screen can raise. Loading and private chat creation each
 * report a started, a failed and a succeeded step. Further cases carry incoming Android intents,
 * or outgoing messages together with the chats they target.
 */
package ru.mivitra.chatslist.presentation.mvi

import android.content.Intent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.chatslist.presentation.ChatListPresentationModel
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

sealed class ChatsListAction {

    object ChatsLoadingStarted : ChatsListAction()

    class ChatsLoadingFailed(
        val error: Throwable
    ) : ChatsListAction()

    class ChatsLoadingSucceed(
        val chats: List<ChatListPresentationModel>
    ) : ChatsListAction()

    object ChatCreationStarted : ChatsListAction()

    /**
     * Keeps the contact next to the error, so a failed creation can be tied to the contact it was
     * for.
     */
    class ChatCreationFailed(
        val error: Throwable,
        val contact: ContactsItem
    ) : ChatsListAction()

    class ChatCreationSucceed(
        val chatId: Long
    ) : ChatsListAction()

    /**
     * These three cases wrap the raw Android Intent as it is, without reading any of its extras.
     */
    class ProcessForwardIntent(val intent: Intent) : ChatsListAction()
    class ProcessForwardMultipleIntent(val intent: Intent) : ChatsListAction()
    class ProcessShareIntent(val intent: Intent) : ChatsListAction()
    /**
     * senderChatId defaults to null and may be omitted; originalMessage is nullable as well.
     */
    class SendMessageToChats(val senderChatId: Long? = null,
                             val message: Message,
                             val originalMessage: Message?,
                             val targetChatsList: List<ChatInfoDto>) : ChatsListAction()
    class SendMultipleMessagesToChats(val senderChatId: Long? = null,
                             val forwardingMessages: List<ForwardingMessageContentDto>,
                             val targetChatsList: List<ChatInfoDto>) : ChatsListAction()
}
