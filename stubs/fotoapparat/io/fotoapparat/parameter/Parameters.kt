/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat.parameter

enum class LensPosition { Back, Front }

enum class Flash { Off, On }

enum class FocusMode { ContinuousFocusPicture, Auto, Fixed }

enum class AntiBandingMode { Auto, HZ50, HZ60, None }

data class Resolution(val width: Int, val height: Int) {
    val area: Int get() = width * height
}

data class FpsRange(val min: Int, val max: Int)

enum class ScaleType { CenterCrop, CenterInside }
