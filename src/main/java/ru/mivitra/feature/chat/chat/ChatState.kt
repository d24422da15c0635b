package ru.mivitra.feature.chat.chat

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.sip.api.conf.CallState
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.feature.chat.common.SingleEvent
import ru.mivitra.feature.chat.domain.chat.UserChatAction
import ru.mivitra.feature.chat.domain.chatresult.ChatResult
import ru.mivitra.torronor.shared.android.bot.ChatBotPanelInfo

/**
 * состояние экрана чата
 */
data class ChatState(
    val sendNextMessageViaChannel: MessageChannel = MessageChannel.IP,
    val sessionInfo: SessionInfo? = null,
    val accountAvatarUri: String = "",
    val chatInfoExtended: ChatInfoExtendedDto? = null,
    val chatBotPanelInfo: ChatBotPanelInfo? = null,
    val chatWallpaperUri: String = "",
    val chatDeletionResult: SingleEvent<ChatResult>? = null,
    val chatLeavingResult: SingleEvent<ChatResult>? = null,
    val userBlockingResult: SingleEvent<ChatResult>? = null,
    val userUnblockingResult: SingleEvent<ChatResult>? = null,
    val sendMessageResult: SingleEvent<ChatResult>? = null,
    val userChatAction: SingleEvent<UserChatAction>? = null,
    val statusText: String? = null,
    val statusIconResId: Int? = null,
    val groupParticipants: Map<String, ContactsSearchDTO>? = null,
    val messages: PagedList<Message>? = null,
    val calRecords: PagedList<Message>? = null,
    val lastTypingText: SingleEvent<String>? = null,
    val lastQuotedMessage: SingleEvent<Message?>? = null,
    val lastEditMessage: SingleEvent<Message?>? = null,
    val isClosed: Boolean = false,
    val deleteMessagesResult: SingleEvent<ChatResult>? = null,
    val updateMessageResult: SingleEvent<ChatResult>? = null,
    val isTorronorChat: Boolean = false,
    val isInputTextEmpty: SingleEvent<Boolean>? = null,
    val firstUnreadMessageIndex: MutableLiveData<Long> = MutableLiveData(),
    val forwardingMessages: SingleEvent<List<ForwardingMessageContentDto>>? = null,
    val copyingMessages: List<Message> = emptyList(),
    val activeCallInfo: CallState? = null,
    val calRecordResult: SingleEvent<ChatResult>? = null,
    val chatHints: MutableMap<String, ScreenHint> = mutableMapOf()
)
