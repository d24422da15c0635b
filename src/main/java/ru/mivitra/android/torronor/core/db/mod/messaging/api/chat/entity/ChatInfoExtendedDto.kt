/*
 * Bundles a chat's info with an unread-mentions flag, zero by default, and an optional message
 * that defaults to null.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

data class ChatInfoExtendedDto(
    val chatInfo: ChatInfo,
    val unreadMentionsFlag: Long = 0L,
    val message: Message? = null
)
