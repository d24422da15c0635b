/*
 * Carries the arguments for opening a chat screen: the chat id and chat list, flags for starting
 * with a GSM or invite message, an extra intent, a search query and message-forwarding data.
 */
package ru.mivitra.feature.chat.args

import android.content.Intent

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto

data class ChatStartFragmentArgs(
    val chatId: Long,
    val chatList: ArrayList<ChatInfoDto>?,
    val startWithGsmMsg: Boolean,
    val additionalIntent: Intent?,
    val startWithInviteMsg: Boolean,
    val forwardMessageId: Long,
    val forwardMessageChatId: Long,
    val forwardMessageIndex: Long,
    val searchQuery: String?,
    val forwardMessagesList: ArrayList<ForwardingMessageContentDto>?,
    val forwardMessageBody: String?,
)
