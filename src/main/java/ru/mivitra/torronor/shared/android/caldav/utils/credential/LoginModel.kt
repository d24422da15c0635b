package ru.mivitra.torronor.shared.android.caldav.utils.credential

import java.net.URI

/**
 * Where the CalDAV service discovery starts (a URL, or mailto: with the user's address), and the
 * login for it.
 */
data class LoginModel(
    val baseURI: URI,
    val credentials: Credentials?,
)
