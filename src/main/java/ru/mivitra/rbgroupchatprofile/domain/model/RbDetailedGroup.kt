/*
 * Models a group chat's profile as an immutable value whose defaults describe an empty group: chat
 * id 0, group type, blank title, no participants and notifications on.
 */
package ru.mivitra.rbgroupchatprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

/**
 * Every field has a default, so the no-argument constructor gives a placeholder that copy() can
 * fill in. sharedContentCount, unlike sharedFilesCount, may be null.
 */
data class RbDetailedGroup(
    val groupChat: ChatInfo = ChatInfo(
        chatId = 0,
        chatType = ChatType.GROUP,
        chatTitle = ""
    ),
    val participants: List<RbGroupParticipant> = emptyList(),
    val isGroupLeft: Boolean = false,
    val chatBackground: String = "",
    val sharedFilesCount: Int = 0,
    val isEnabledNotifications: Boolean = true,
    val isCurrentUserOwner: Boolean = false,
    val isCurrentUserAdmin: Boolean = false,
    val sharedContentCount: Int? = 0,
    val chatTitle: String? = null,
    val chatDescription: String? = null,
    val avatarUri: String? = null
)
