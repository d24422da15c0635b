/*
 * Holds the user's profile with chat-bot pinning and avatar-change flags.
 */
package ru.mivitra.cmp.plib.core.features.session

import ru.mivitra.cmp.plib.api.session.Account

data class AccountInfo(
    val profile: Account.Profile,
    val isChatBotPinned: Boolean = true,
    val allowChangeAvatar: Boolean = false,
)
