/*
 * Extension functions convert between chat storage types and ChatListPresentationModel, the model
 * the chat list works with. The two ChatInfoExtendedDto builders copy the nested chatInfo fields
 * and take the mention flag and message from the DTO itself. They differ only in status icon and
 * conference state. The reverse mapper and the ChatInfo mapper carry a smaller shared set of
 * fields. Any field they leave out takes the target constructor's default.
 */
package ru.mivitra.chatslist.presentation

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.sip.api.conf.ConfState

/**
 * The status icon is passed through as given, so it may be null. confState is not passed, so it
 * keeps the model's default value.
 */
fun ChatInfoExtendedDto.toPresentationModelWithStatus(statusResId: Int?) = ChatListPresentationModel(
    chatId = chatInfo.chatId,
    chatType = chatInfo.chatType,
    chatTitle = chatInfo.chatTitle,
    historyIndex = chatInfo.historyIndex,
    lastMessage = chatInfo.lastMessage,
    lastCompletelyVisibleLocalId = chatInfo.lastCompletelyVisibleLocalId,
    unreadMessagesCount = chatInfo.unreadMessagesCount,
    isLeaved = chatInfo.isLeaved,
    isDeleted = chatInfo.isDeleted,
    participantsMsisdn = chatInfo.participantsMsisdn,
    participantsCount = chatInfo.participantsCount,
    avatarUri = chatInfo.avatarUri,
    isChatBot = chatInfo.isChatBot,
    chatBotType = chatInfo.chatBotType,
    chatBotInfo = chatInfo.chatBotInfo,
    lastTypingText = chatInfo.lastTypingText,
    lastQuotedMessageId = chatInfo.lastQuotedMessageId,
    statusIconResId = statusResId,
    unreadMentionsFlag = unreadMentionsFlag,
    message = message
)

/**
 * Unlike toPresentationModelWithStatus, this sets the status icon to 0 rather than taking it from
 * the caller. It also supplies the caller's conference state.
 */
fun ChatInfoExtendedDto.toPresentationModel(confState: ConfState): ChatListPresentationModel {
    return ChatListPresentationModel(
        chatId = chatInfo.chatId,
        chatType = chatInfo.chatType,
        chatTitle = chatInfo.chatTitle,
        historyIndex = chatInfo.historyIndex,
        lastMessage = chatInfo.lastMessage,
        lastCompletelyVisibleLocalId = chatInfo.lastCompletelyVisibleLocalId,
        unreadMessagesCount = chatInfo.unreadMessagesCount,
        isLeaved = chatInfo.isLeaved,
        isDeleted = chatInfo.isDeleted,
        participantsMsisdn = chatInfo.participantsMsisdn,
        participantsCount = chatInfo.participantsCount,
        avatarUri = chatInfo.avatarUri,
        isChatBot = chatInfo.isChatBot,
        chatBotType = chatInfo.chatBotType,
        chatBotInfo = chatInfo.chatBotInfo,
        lastTypingText = chatInfo.lastTypingText,
        lastQuotedMessageId = chatInfo.lastQuotedMessageId,
        confState = confState,
        statusIconResId = 0,
        unreadMentionsFlag = unreadMentionsFlag,
        message = message
    )
}

/**
 * lastMessage, chatBotType, confState, statusIconResId, unreadMentionsFlag and message are not
 * passed to ChatInfoDto. Any ChatInfoDto field outside the fifteen listed takes its constructor
 * default.
 */
fun ChatListPresentationModel.toChatInfoDto(): ChatInfoDto {
    return ChatInfoDto(
        chatId = this.chatId,
        chatType = this.chatType,
        chatTitle = this.chatTitle,
        historyIndex = this.historyIndex,
        lastCompletelyVisibleLocalId = this.lastCompletelyVisibleLocalId,
        unreadMessagesCount = this.unreadMessagesCount,
        isLeaved = this.isLeaved,
        isDeleted = this.isDeleted,
        participantsMsisdn = this.participantsMsisdn,
        participantsCount = this.participantsCount,
        avatarUri = this.avatarUri,
        isChatBot = this.isChatBot,
        chatBotInfo = this.chatBotInfo,
        lastTypingText = this.lastTypingText,
        lastQuotedMessageId = this.lastQuotedMessageId
    )
}

/**
 * It copies the same fifteen fields as toChatInfoDto. lastMessage, chatBotType, confState, the
 * status icon, the mention flag and message are left at the model's defaults.
 */
fun ChatInfo.toChatListPresentationModel() = ChatListPresentationModel(
    chatId = this.chatId,
    chatType = this.chatType,
    chatTitle = this.chatTitle,
    historyIndex = this.historyIndex,
    lastCompletelyVisibleLocalId = this.lastCompletelyVisibleLocalId,
    unreadMessagesCount = this.unreadMessagesCount,
    isLeaved = this.isLeaved,
    isDeleted = this.isDeleted,
    participantsMsisdn = this.participantsMsisdn,
    participantsCount = this.participantsCount,
    avatarUri = this.avatarUri,
    isChatBot = this.isChatBot,
    chatBotInfo = this.chatBotInfo,
    lastTypingText = this.lastTypingText,
    lastQuotedMessageId = this.lastQuotedMessageId
)


/**
 * chatId and messageIndex are fixed at 0 and the sender is an empty string, so the Message points
 * at no real chat, index or sender. Body, status, file type, direction, delivery time and
 * existence come from the DTO.
 */
fun LastMessageDto.toMessage() = Message(
    chatId = 0,
    messageIndex = 0,
    senderUserMsisdn = "",
    body = body,
    status = messageStatus,
    fileType = fileType,
    isIncoming = isIncoming,
    deliveredUnixTimestampInMs = deliveredDate,
    existence = existence
)
