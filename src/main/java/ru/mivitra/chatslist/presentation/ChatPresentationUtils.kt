package ru.mivitra.chatslist.presentation

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.sip.api.conf.ConfState

/**
 * Unlike toPresentationModel, legLastState is not set here and statusResId is passed through
 * unchanged, so a null argument reaches the model as null.
 */
fun ChatInfoExtendedDto.toPresentationModelWithStatus(statusResId: Int?) = ChatListPresentationModel(
    id = chatInfo.chatId,
    type = chatInfo.chatType,
    title = chatInfo.chatTitle,
    historyIndex = chatInfo.historyIndex,
    lastMessage = chatInfo.lastMessage,
    lastCompletelyVisibleLocalId = chatInfo.lastCompletelyVisibleLocalId,
    unreadMessagesCount = chatInfo.unreadMessagesCount,
    isLeaved = chatInfo.isLeaved,
    isDeleted = chatInfo.isDeleted,
    participantsAbonentNumbers = chatInfo.participantsMsisdn,
    participantsCount = chatInfo.participantsCount,
    avatarUri = chatInfo.avatarUri,
    isChatBot = chatInfo.isChatBot,
    botType = chatInfo.chatBotType,
    chatBotInfo = chatInfo.chatBotInfo,
    lastTypingText = chatInfo.lastTypingText,
    lastQuotedMessageId = chatInfo.lastQuotedMessageId,
    statusRes = statusResId,
    isUnreadMentions = unreadMentionsFlag,
    messageBody = message
)

/**
 * Carries the conference leg state into the model, but statusRes is always 0 here.
 */
fun ChatInfoExtendedDto.toPresentationModel(confState: ConfState): ChatListPresentationModel {
    return ChatListPresentationModel(
        id = chatInfo.chatId,
        type = chatInfo.chatType,
        title = chatInfo.chatTitle,
        historyIndex = chatInfo.historyIndex,
        lastMessage = chatInfo.lastMessage,
        lastCompletelyVisibleLocalId = chatInfo.lastCompletelyVisibleLocalId,
        unreadMessagesCount = chatInfo.unreadMessagesCount,
        isLeaved = chatInfo.isLeaved,
        isDeleted = chatInfo.isDeleted,
        participantsAbonentNumbers = chatInfo.participantsMsisdn,
        participantsCount = chatInfo.participantsCount,
        avatarUri = chatInfo.avatarUri,
        isChatBot = chatInfo.isChatBot,
        botType = chatInfo.chatBotType,
        chatBotInfo = chatInfo.chatBotInfo,
        lastTypingText = chatInfo.lastTypingText,
        lastQuotedMessageId = chatInfo.lastQuotedMessageId,
        legLastState = confState,
        statusRes = 0,
        isUnreadMentions = unreadMentionsFlag,
        messageBody = message
    )
}

/**
 * Lossy: lastMessage, botType, legLastState, statusRes, isUnreadMentions and messageBody are
 * dropped, so mapping back cannot restore them.
 */
fun ChatListPresentationModel.toChatInfoDto(): ChatInfoDto {
    return ChatInfoDto(
        chatId = this.id,
        chatType = this.type,
        chatTitle = this.title,
        historyIndex = this.historyIndex,
        lastCompletelyVisibleLocalId = this.lastCompletelyVisibleLocalId,
        unreadMessagesCount = this.unreadMessagesCount,
        isLeaved = this.isLeaved,
        isDeleted = this.isDeleted,
        participantsMsisdn = this.participantsAbonentNumbers,
        participantsCount = this.participantsCount,
        avatarUri = this.avatarUri,
        isChatBot = this.isChatBot,
        chatBotInfo = this.chatBotInfo,
        lastTypingText = this.lastTypingText,
        lastQuotedMessageId = this.lastQuotedMessageId
    )
}

/**
 * Sets only the fields shared with ChatInfoDto. The model's own defaults fill lastMessage,
 * botType, status, mentions and messageBody.
 */
fun ChatInfo.toChatListPresentationModel() = ChatListPresentationModel(
    id = this.chatId,
    type = this.chatType,
    title = this.chatTitle,
    historyIndex = this.historyIndex,
    lastCompletelyVisibleLocalId = this.lastCompletelyVisibleLocalId,
    unreadMessagesCount = this.unreadMessagesCount,
    isLeaved = this.isLeaved,
    isDeleted = this.isDeleted,
    participantsAbonentNumbers = this.participantsMsisdn,
    participantsCount = this.participantsCount,
    avatarUri = this.avatarUri,
    isChatBot = this.isChatBot,
    chatBotInfo = this.chatBotInfo,
    lastTypingText = this.lastTypingText,
    lastQuotedMessageId = this.lastQuotedMessageId
)


/**
 * Only content, status, direction and delivery data come from the DTO. chatId and historyId are
 * fixed at 0 and msisdn is fixed, so the result does not identify its chat or sender.
 */
fun LastMessageDto.toMessage() = Message(
    chatId = 0,
    historyId = 0,
    msisdn = "",
    body = body,
    messageStatus = messageStatus,
    fileType = fileType,
    isInputMessage = isIncoming,
    deliveredDate = deliveredDate,
    existence = existence
)
