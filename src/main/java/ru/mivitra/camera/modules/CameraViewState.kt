/*
 * The closed set of states the camera view model posts, so a when over them can be exhaustive.
 * Most states carry the data the view needs to render that state.
 */
package ru.mivitra.camera.modules

import io.fotoapparat.result.BitmapPhoto
import java.io.File

internal sealed interface CameraViewState {

    class ErrorState(val resIdText: Int) : CameraViewState

    class PermissionsState : CameraViewState

    class CameraOrientationState(val isBackCamera: Boolean) : CameraViewState

    class RestartedState(val isBackCamera: Boolean) : CameraViewState

    class PreviewState(val bitmapPhoto: BitmapPhoto?) : CameraViewState

    class RemakePhotoState : CameraViewState

    class DonePhotoState(val file: File) : CameraViewState

    class CancelPhotoState : CameraViewState
}
