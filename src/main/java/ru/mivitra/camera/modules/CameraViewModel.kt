/*
 * Drives a Camera bound to a CameraView and reports outcomes as CameraViewState values on the
 * states LiveData through postValue. The constructor binds the camera at once, and onViewCreated
 * rebinds it when the fragment brings a new view. onStart, onStop and onRestart start and stop the
 * camera, but only while the camera permission is granted. onTakePhoto saves the shot through
 * FileUtils, keeps that file in currentPhoto and posts a downscaled preview. Later, onDonePhoto
 * hands that file to the view.
 */
package ru.mivitra.camera.modules

import android.Manifest
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.result.WhenDoneListener
import io.fotoapparat.result.transformer.scaled
import io.fotoapparat.view.CameraView
import java.io.File
import ru.mivitra.camera.camera.Camera
import ru.mivitra.camera.utils.FileUtils
import ru.mivitra.camera.utils.checkPermission
import timber.log.Timber

internal class CameraViewModel(
    application: Application,
    private var camera_view: CameraView,
    private val camera: Camera,
    private val isBackCamera: Boolean
) : AndroidViewModel(application) {

    companion object {
        /**
         * Scales each side of the preview, so a 4000x3000 photo gives about a 1000x750 preview
         * bitmap.
         */
        private const val SCALED_FACTOR = 0.25f
    }

    /**
     * postValue lets any thread publish. If several values are posted before the main thread runs,
     * observers see only the last one.
     */
    val states by lazy { MutableLiveData<CameraViewState>() }
    /**
     * Holds the last successfully saved photo and is set only by savePhoto.
     */
    private lateinit var currentPhoto: File

    init {
        camera.init(camera_view, getApplication(), isBackCamera)
    }

    /**
     * A fragment recreated after a configuration change inflates a new view; the retained view model
     * binds the camera to it and lets the destroyed one go.
     */
    fun onViewCreated(view: CameraView) {
        // Compares by reference, so the same view instance is never initialised twice.
        if (view === camera_view) return
        camera_view = view
        camera.init(view, getApplication(), isBackCamera)
    }

    fun onStart() {
        Timber.d("onStart()")
        // Without the permission the view is asked to request it, and the camera is not started.
        if (isNotCameraPermissionGranted()) {
            states.postValue(CameraViewState.PermissionsState())
            return
        }

        states.postValue(CameraViewState.CameraOrientationState(isBackCamera))
        camera.start()
    }

    fun onStop() {
        Timber.d("onStop()")
        // Mirrors onStart, which never started the camera without the permission.
        if (isNotCameraPermissionGranted()) return
        camera.stop()
    }

    fun onRestart() {
        Timber.d("onRestart()")
        states.postValue(CameraViewState.RestartedState(isBackCamera))
        // Re-runs init with the current view and the facing given at construction, and starts the
        // camera again only with the permission, as onStart does.
        camera.init(camera_view, getApplication(), isBackCamera)
        if (!isNotCameraPermissionGranted()) camera.start()
    }

    fun onTakePhoto() {
        Timber.d("onTakePhoto()")
        val photoResult = camera.takePhoto()
        // A failed save is logged and no preview is shown.
        val previousPhoto = if (::currentPhoto.isInitialized) currentPhoto else null
        savePhoto(photoResult)
        if (!::currentPhoto.isInitialized || currentPhoto === previousPhoto) return

        // The preview shows a downscaled bitmap of the saved photo
        photoResult.toBitmap(scaled(SCALED_FACTOR))
            .whenDone(object : WhenDoneListener<BitmapPhoto> {
                // The bitmap can arrive as null and is passed on unchanged.
                override fun whenDone(it: BitmapPhoto?) {
                    states.postValue(CameraViewState.PreviewState(it))
                }
            })
    }

    private fun savePhoto(photo: PhotoResult) {
        Timber.d("savePhoto() -> photo: $photo")
        try {
            // Errors from creating the file or saving to it are caught below. currentPhoto then
            // keeps its previous value.
            val savingImageFile = FileUtils.createImageFile()
            photo.saveToFile(savingImageFile)
            currentPhoto = savingImageFile
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onTurnOnFlash() {
        Timber.d("onTurnOnFlash()")
        camera.turnOnFlash()
    }

    fun onTurnOffFlash() {
        Timber.d("onTurnOffFlash()")
        camera.turnOffFlash()
    }

    fun onSwitchFrontCamera() {
        Timber.d("onSwitchFrontCamera()")
        camera.switchToFrontCamera()
    }

    fun onSwitchBackCamera() {
        Timber.d("onSwitchBackCamera()")
        camera.switchToBackCamera()
    }

    fun onChangeZoom(level: Float) {
        Timber.d("onChangeZoom()")
        camera.setZoom(level)
    }

    fun onRemakePhoto() {
        Timber.d("onRemakePhoto()")
        states.postValue(CameraViewState.RemakePhotoState())
    }

    fun onDonePhoto() {
        Timber.d("onDonePhoto()")
        // Must follow a successful onTakePhoto. Before that, currentPhoto is uninitialised and
        // reading it throws.
        states.postValue(CameraViewState.DonePhotoState(currentPhoto))
    }

    fun onCancelPhoto() {
        Timber.d("onCancelPhoto()")
        states.postValue(CameraViewState.CancelPhotoState())
    }

    private fun isNotCameraPermissionGranted() =
        !Manifest.permission.CAMERA.checkPermission(getApplication())
}
