/*
 * Groups constant strings naming an avatar-updated action and the keys for an update URI and a new
 * avatar URI.
 */
package ru.mivitra.profile.domain.data

class UpdateAvatarContract {
    companion object {
        const val ACTION_AVATAR_UPDATED = "ru.torronor.profile.ACTION_AVATAR_UPDATED"
        const val ARG_KEY_UPDATE_AVATAR_URI = "ru.torronor.profile.ARG_KEY_UPDATE_AVATAR_URI"
        const val ARG_KEY_NEW_AVATAR_URI = "ru.torronor.profile.ARG_KEY_NEW_AVATAR_URI"
    }
}
