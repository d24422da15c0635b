/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat.configuration

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.Selector

data class CameraConfiguration(
    val flashMode: Selector<Flash>,
    val focusMode: Selector<FocusMode>,
    val jpegQuality: Selector<Int>,
    val frameProcessor: ((Any) -> Unit)?,
    val previewFpsRange: Selector<FpsRange>,
    val antiBandingMode: Selector<AntiBandingMode>,
    val sensorSensitivity: Selector<Int>,
    val pictureResolution: Selector<Resolution>,
    val previewResolution: Selector<Resolution>
)
