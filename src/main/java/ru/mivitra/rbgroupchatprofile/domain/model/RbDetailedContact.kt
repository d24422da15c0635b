package ru.mivitra.rbgroupchatprofile.domain.model

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus

/**
 * Детализированная информация о контакте.
 */
data class RbDetailedContact(
    val contact: ContactsItem = ContactsItem(
        msisdn = "",
        displayName = ""
    ),
    val metadata: RbContactMetadataBundle = RbContactMetadataBundle(),
    val onlineStatus: OnlineStatus? = null,
    val userStatus: UserStatus? = null,
    val calls: List<CallLogEntry> = emptyList(),
    val chatBackground: String = "",
    val sharedFilesCount: Int = 0,
    val isEnabledNotifications: Boolean = true,
    val isUserLogged: Boolean = false
)
