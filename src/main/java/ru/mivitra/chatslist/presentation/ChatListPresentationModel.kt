/*
 * Holds one chat-list entry as an immutable value that bundles the chat's identity, latest
 * message, unread counters, participants, bot details and conference state.
 */
package ru.mivitra.chatslist.presentation

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.sip.api.conf.ConfState
import ru.mivitra.torronor.shared.android.bot.config.BotType

/**
 * Only chatId, chatType and chatTitle must be given; every other field defaults to zero, false,
 * null or ConfState.NOT_EXISTS. isChatBot is nullable but defaults to false, so null and false are
 * separate states. As a data class, equality compares every field, so even a changed
 * unreadMessagesCount makes two entries unequal.
 */
data class ChatListPresentationModel(
    val chatId: Long,
    val chatType: ChatType,
    val chatTitle: String,
    val historyIndex: Long = 0,
    val lastMessage: LastMessageDto? = null,
    val lastCompletelyVisibleLocalId: Long? = null,
    val unreadMessagesCount: Long = 0,
    val isLeaved: Boolean = false,
    val isDeleted: Boolean = false,
    val participantsMsisdn: List<String>? = null,
    val participantsCount: Int = 0,
    val avatarUri: String? = null,
    val isChatBot: Boolean? = false,
    val chatBotType: BotType? = null,
    val chatBotInfo: String? = null,
    val createdLocally: Boolean = false,
    val creationDate: Long = 0,
    val lastTypingText: String? = null,
    val lastQuotedMessageId: Long? = null,
    val confState: ConfState = ConfState.NOT_EXISTS,
    val statusIconResId: Int? = null,
    val unreadMentionsFlag: Long = 0,
    val message: Message? = null
)
