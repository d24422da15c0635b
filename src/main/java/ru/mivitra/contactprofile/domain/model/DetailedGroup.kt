/*
 * Gathers a group chat, its participants, left state, background, shared file count and
 * notification flag into one immutable value.
 */
package ru.mivitra.contactprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

/**
 * Notifications default to enabled here.
 */
data class DetailedGroup(
    val groupChat: ChatInfo = ChatInfo(0, ChatType.GROUP, ""),
    val participants: List<GroupParticipant> = emptyList(),
    val isGroupLeft: Boolean = false,
    val chatBackground: String = "",
    val sharedFilesCount: Int = 0,
    val isEnabledNotifications: Boolean = true
)
