/*
 * The newest matching message of one chat, with the chat title, unread count, avatar URI and FTS
 * offsets.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity

import androidx.room.Embedded
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

data class SmartSearchResultWithChatInfoDto(
    @Embedded
    val message: Message,
    val chatTitle: String,
    val unreadMessagesCount: Long = 0L,
    val avatarUri: String? = null,
    val searchOffsets: String?
)
