/*
 * Navigation callbacks that open the first gallery screen or finish with the chosen media.
 */
package ru.torronor.gallery.navigation

import ru.torronor.gallery.models.remote.MediaDTO

interface GalleryNavigator {
    fun galleryStartFirstScreen()
    fun galleryComplete(mediaFiles: List<MediaDTO>)
}
