/*
 * Immutable states for a message-forwarding screen, all implementing one marker interface so a
 * consumer can branch on the concrete class. Forward states carry what is needed to send one
 * message or several, to one chat or to a list of chats. Confirm states carry the target (chat id,
 * contact id or chat list), the content type, and either a single Uri or a message count. A
 * separate state carries only an integer for error text.
 */
package ru.mivitra.torronor.appbase.viewmodel.forward

import android.net.Uri

import java.util.ArrayList

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

interface TorronorForwardViewState {

    /**
     * Single-message forward to one chat: it carries the source message's id, chat and index, plus
     * a nullable Uri and body.
     */
    class ForwardState(
        val chatId: Long,
        val uri: Uri?,
        val forwardMessageId: Long,
        val forwardMessageChatId: Long,
        val forwardMessageIndex: Long,
        val forwardMessageBody : String?
    ) : TorronorForwardViewState

    /**
     * Several messages to one chat; the list is passed as is, not copied.
     */
    class ForwardMultiMessagesState(
        val chatId: Long,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>
    ) : TorronorForwardViewState

    /**
     * Several messages to many chats; it keeps one source chat id for all of them.
     */
    class ForwardMultipleToListState(
        val chatList: ArrayList<ChatInfoDto>,
        val forwardingMessages: ArrayList<ForwardingMessageContentDto>,
        val forwardMessageChatId: Long
    ) : TorronorForwardViewState

    class ForwardToListState(
        val chatList: ArrayList<ChatInfoDto>,
        val uri: Uri?,
        val forwardMessageId: Long,
        val forwardMessageChatId: Long,
        val forwardMessageIndex: Long
    ) : TorronorForwardViewState

    class ConfirmChatState(
        val chatId: Long,
        val uri: Uri?,
        val type: MessageContentType?
    ) : TorronorForwardViewState

    /**
     * It holds a count of messages instead of a Uri; the multi-message confirm states below do the
     * same.
     */
    class ConfirmChatMultiMessageState(
        val chatId: Long,
        val size : Int,
        val type: MessageContentType?
    ) : TorronorForwardViewState

    class ConfirmContactState(
        val contactId: ContactId,
        val uri: Uri?,
        val type: MessageContentType?
    ) : TorronorForwardViewState

    class ConfirmContactMultiMessagesState(
        val contactId: ContactId,
        val size : Int,
        val type: MessageContentType?
    ) : TorronorForwardViewState

    class ConfirmChatListState(
        val chatList: ArrayList<ChatInfoDto>,
        val uri: Uri?,
        val type: MessageContentType?
    ) : TorronorForwardViewState

    class ConfirmChatListMultiMessagesState(
        val chatList: ArrayList<ChatInfoDto>,
        val size : Int,
        val type: MessageContentType?
    ) : TorronorForwardViewState

    /**
     * Its only field is an Int for the text to show.
     */
    class ErrorState(
       val resIdText : Int
    ) : TorronorForwardViewState
}
