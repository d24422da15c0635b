/*
 * Wraps a Fotoapparat instance for photo capture behind a small API. init must run first: it binds
 * the library to a CameraView with the front or back lens and the shared base configuration. Until
 * then, start, stop, lens switching, flash and zoom do nothing, while takePhoto throws. Lens
 * switches reapply the base configuration, so flash goes back to off after a switch.
 */
package ru.mivitra.camera.camera

import android.content.Context
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.selector.auto
import io.fotoapparat.selector.hz50
import io.fotoapparat.selector.hz60
import io.fotoapparat.selector.none
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.lowestSensorSensitivity
import io.fotoapparat.view.CameraView
import timber.log.Timber

class Camera {

    private var fotoapparat: Fotoapparat? = null
    /**
     * Base settings: each firstAvailable uses the first option the device supports, so focus tries
     * continuous picture focus, then autofocus, then fixed. JPEG quality is 90, and both picture
     * and preview use the highest resolution.
     */
    private val configuration = CameraConfiguration(
        flashMode = off(),
        focusMode = firstAvailable(
            continuousFocusPicture(),
            autoFocus(),
            fixed()
        ),
        jpegQuality = manualJpegQuality(90),
        frameProcessor = {},
        previewFpsRange = highestFps(),
        antiBandingMode = firstAvailable(
            auto(),
            hz50(),
            hz60(),
            none()
        ),
        sensorSensitivity = lowestSensorSensitivity(),
        pictureResolution = highestResolution(),
        previewResolution = highestResolution()
    )

    /**
     * Camera errors are only logged through Timber, and library logs go to logcat and to a file
     * logger created from the context.
     */
    fun init(view: CameraView, context: Context, isBackCamera: Boolean) {
        fotoapparat = Fotoapparat(
            context = context,
            view = view,
            lensPosition = if (isBackCamera) back() else front(),
            scaleType = ScaleType.CenterCrop,
            configuration = configuration,
            cameraErrorCallback = { error ->
                Timber.d("cameraErrorCallback() -> error: $error")
            },
            logger = loggers(
                logcat(),
                fileLogger(context)
            )
        )
    }

    fun start() {
        fotoapparat?.start()
    }

    fun stop() {
        fotoapparat?.stop()
    }

    fun takePhoto(): PhotoResult {
        // The `!!` throws NullPointerException if init has not run.
        return fotoapparat!!.takePicture()
    }

    fun switchToFrontCamera() {
        fotoapparat?.switchTo(front(), configuration)
    }

    fun switchToBackCamera() {
        fotoapparat?.switchTo(back(), configuration)
    }

    /**
     * copy builds a new configuration and leaves the stored one unchanged, so only the flash mode
     * differs from the base.
     */
    fun turnOnFlash() {
        fotoapparat?.updateConfiguration(
            configuration.copy(flashMode = on())
        )
    }

    fun turnOffFlash() {
        fotoapparat?.updateConfiguration(
            configuration.copy(flashMode = off())
        )
    }

    fun setZoom(level: Float) {
        fotoapparat?.setZoom(level)
    }
}
