/*
 * Callback interface through which a picked avatar photo is delivered as a URI string.
 */
package ru.mivitra.rbgroupchat.navigation

interface RbGalleryListener {
    fun onAvatarSelected(photoUri: String)
}
