package ru.mivitra.torronor.lib.android.status.api

import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus

/**
 * A contact's online status and user status together; either part is null while unknown.
 */
data class ComboStatus(
    val onlineStatus: OnlineStatus? = null,
    val userStatus: UserStatus? = null,
)
