/*
 * Navigation callbacks for the camera flow; one receives the saved photo file.
 */
package ru.mivitra.camera.navigation

import java.io.File

interface CameraNavigator {
    fun cameraStartFirstScreen()
    fun cameraTakePhotoComplete(file: File)
    fun cameraComplete()
}
