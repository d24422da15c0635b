/*
 * Shows a profile by its username, or by the number when the username is empty.
 */
package ru.mivitra.registration.domain.utils

import ru.mivitra.cmp.plib.api.session.Account

fun Account.Profile.getUserTitle(number: String): String =
        if (this.username.isNotEmpty()) this.username
        else number

/**
 * An avatar id of 0 counts as no avatar.
 */
fun Account.Profile.isNotValidProfile(): Boolean {
    return username.isEmpty() && avatarFileId == 0L
}
