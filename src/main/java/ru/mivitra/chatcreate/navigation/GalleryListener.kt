/*
 * Callback receiving the avatar chosen in the gallery; the uri may be null.
 */
package ru.mivitra.chatcreate.navigation

interface GalleryListener {
    fun onAvatarSelected(photoUri: String?)
}
