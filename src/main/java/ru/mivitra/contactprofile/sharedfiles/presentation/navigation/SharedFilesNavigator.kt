/*
 * Navigation contract for opening a shared image in a gallery or playing a shared video.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation.navigation

import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile

interface SharedFilesNavigator {
    fun openGallery(file: SharedFile.Image)
    fun openVideo(file: SharedFile.Video)
}
