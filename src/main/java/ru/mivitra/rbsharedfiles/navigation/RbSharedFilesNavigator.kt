package ru.mivitra.rbsharedfiles.navigation

import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile

/**
 * Implemented by the activity that hosts the group's shared files: opens a tapped file.
 */
interface RbSharedFilesNavigator {
    fun openGallery(file: RbSharedFile.Image)
    fun openVideo(file: RbSharedFile.Video)
}
