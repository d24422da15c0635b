/*
 * Helpers that classify a ChatInfo by type or by the sign of its id, read its first participant
 * number, and copy a ChatInfoDto into a ChatInfo.
 */
package ru.mivitra.feature.chat.chat

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

/**
 * A chatType that is neither GROUP nor PRIVATE makes both this and isPrivate return false.
 */
internal fun ChatInfo.isGroup(): Boolean = chatType == ChatType.GROUP
internal fun ChatInfo.isPrivate(): Boolean = chatType == ChatType.PRIVATE
// Calendar chats are stored with negative ids
internal fun ChatInfo.isCalendar(): Boolean = chatId < 0
/**
 * Gives null when the receiver is null, participantsMsisdn is null or the list is empty; otherwise
 * the first entry, so a list of "A" then "B" gives "A".
 */
internal fun ChatInfo?.getUserIdOrNull(): String? = this?.participantsMsisdn?.firstOrNull()
/**
 * The chatId of a group chat; null for any other chat or a null receiver.
 */
internal val ChatInfo?.groupIdOrNull: Long?
    get() = this?.takeIf { it.isGroup() }?.chatId

/**
 * Straight field-by-field copy under matching names, with no value converted, so each DTO field
 * must already have the type ChatInfo expects.
 */
fun ChatInfoDto.toChatInfo(): ChatInfo {
    return ChatInfo(
        chatId = chatId,
        chatType = chatType,
        chatTitle = chatTitle,
        historyIndex = historyIndex,
        readHindex = readHindex,
        deletedHindex = deletedHindex,
        finalHindex = finalHindex,
        replaceHindex = replaceHindex,
        msgLastIndex = msgLastIndex,
        msgStartIndex = msgStartIndex,
        lastCompletelyVisibleLocalId = lastCompletelyVisibleLocalId,
        unreadMessagesCount = unreadMessagesCount,
        isLeaved = isLeaved,
        isDeleted = isDeleted,
        isPinned = isPinned,
        participantsMsisdn = participantsMsisdn,
        participantsCount = participantsCount,
        avatarUri = avatarUri,
        backendAvatarId = backendAvatarId,
        isChatBot = isChatBot,
        chatBotInfo = chatBotInfo,
        isSortTimestampApproximated = isSortTimestampApproximated,
        sortTimestamp = sortTimestamp,
        lastTypingText = lastTypingText,
        lastQuotedMessageId = lastQuotedMessageId,
    )
}
