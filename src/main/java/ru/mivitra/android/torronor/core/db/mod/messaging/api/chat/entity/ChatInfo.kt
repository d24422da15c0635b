/*
 * Holds one chat's metadata, history-index counters and display flags, and derives emptiness and
 * visibility from them. Emptiness is computed once when an instance is built, and visibility is
 * recomputed from the current fields on every read.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

import ru.mivitra.torronor.shared.android.bot.config.BotType

data class ChatInfo(
    val chatId: Long,
    val chatType: ChatType,
    val chatTitle: String,
    val chatDescription: String? = null,
    val ownerMsisdn: String? = null,
    val administratorsMsisdn: List<String>? = null,

    val historyIndex: Long = 0,
    val readHindex: Long = 0,
    val deletedHindex: Long= 0,
    val finalHindex: Long = 0,
    val replaceHindex: Long = 0,
    val msgLastIndex: Long = 0,
    val msgFirstUnreadIndex: Long? = null,
    val msgStartIndex: Long = 0,

    @Deprecated("Use ChatInfoExtendedDto with embedded Message instead")
    val lastMessage: LastMessageDto? = null,
    val lastCompletelyVisibleLocalId: Long? = null,
    val unreadMessagesCount: Long = 0,

    val isLeaved: Boolean = false,
    val isDeleted: Boolean = false,
    val isPinned: Boolean = false,

    val participantsMsisdn: List<String>? = null,
    val participantsCount: Int = 0,


    val avatarUri: String? = null,
    val backendAvatarId: Long? = null,

    val isChatBot: Boolean? = false,
    val chatBotType: BotType? = null,
    val chatBotInfo: String? = null,

    val isSortTimestampApproximated: Boolean = false,
    val sortTimestamp: Long = 0,

    val lastTypingText: String? = null,
    val lastQuotedMessageId: Long? = null,
    val lastEditMessageId: Long? = null,

    val calendarUrl: String? = null,

    val latestMessageLocalId: Long = -1L,
) {
    /**
     * Evaluated once per instance, so copy() recomputes it. With start 0, last 0 and
     * latestMessageLocalId -1, the chat is empty; a latest local id of 5 makes it non-empty.
     */
    val isEmpty: Boolean = msgStartIndex >= msgLastIndex && latestMessageLocalId == -1L

    // Visibility is always derived from the chat state; assigned values are ignored
    var isVisible: Boolean = true
        get() = getChatVisibility()
        set(value) {
            // The getter never reads this backing field.
            field = getChatVisibility()
        }

    /**
     * && binds tighter than ||, so a chat bot shows even when deleted. A non-deleted group shows
     * even when empty. A null isChatBot counts as false.
     */
    private fun getChatVisibility() =
        !isDeleted && (!isEmpty || chatType == ChatType.GROUP) || isChatBot == true
}
