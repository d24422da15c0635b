/*
 * Callback that receives the chosen avatar image as a URI string.
 */
package ru.mivitra.contactprofile.domain.navigation.listener

interface AvatarSelectorListener {
    fun onAvatarSelected(imageUri: String)
}
