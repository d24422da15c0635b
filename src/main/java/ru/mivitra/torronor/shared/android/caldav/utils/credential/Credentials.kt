package ru.mivitra.torronor.shared.android.caldav.utils.credential

/**
 * The user's CalDAV login; a request is authenticated only when both parts are set.
 */
data class Credentials(
    val userName: String? = null,
    val password: String? = null,
) {
    override fun toString() = "Credentials(userName=$userName, password=*****)"
}
