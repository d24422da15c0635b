/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat

import android.content.Context
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.Selector
import io.fotoapparat.view.CameraRenderer

class CameraException(message: String) : RuntimeException(message)

/**
 * A camera with a back and a front lens, flash off or on, JPEG quality 0..100 and zoom 0..1, whose
 * picture is the renderer's frame.
 */
class Fotoapparat(
    private val context: Context,
    private val view: CameraRenderer,
    lensPosition: Selector<LensPosition>,
    scaleType: ScaleType = ScaleType.CenterCrop,
    private var configuration: CameraConfiguration,
    private val cameraErrorCallback: (CameraException) -> Unit = {},
    private val logger: Logger = Logger { }
) {
    private var lens: LensPosition? = null
    private var started = false
    var zoom: Float = 0f
        private set
    val flash: Flash? get() = configuration.flashMode(Flash.values().asIterable())

    init {
        view.setScaleType(scaleType)
        selectLens(lensPosition)
    }

    fun isStarted() = started

    fun start() {
        started = lens != null
        logger.log("start: lens=$lens")
    }

    fun stop() {
        started = false
        logger.log("stop")
    }

    fun takePicture(): PhotoResult {
        val quality = configuration.jpegQuality((0..100).asIterable()) ?: 100
        logger.log("takePicture: lens=$lens, flash=$flash, zoom=$zoom")
        return PhotoResult(view.captureFrame(), quality)
    }

    fun switchTo(lensPosition: Selector<LensPosition>, cameraConfiguration: CameraConfiguration) {
        configuration = cameraConfiguration
        selectLens(lensPosition)
    }

    fun updateConfiguration(cameraConfiguration: CameraConfiguration) {
        configuration = cameraConfiguration
    }

    fun setZoom(zoomLevel: Float) {
        if (zoomLevel !in 0f..1f) {
            cameraErrorCallback(CameraException("Zoom level $zoomLevel is outside 0..1"))
            return
        }
        zoom = zoomLevel
    }

    private fun selectLens(selector: Selector<LensPosition>) {
        lens = selector(LensPosition.values().asIterable())
        if (lens == null) cameraErrorCallback(CameraException("No camera matches the lens selector"))
    }
}
