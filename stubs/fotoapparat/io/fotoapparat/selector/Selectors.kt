/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat.selector

import io.fotoapparat.parameter.AntiBandingMode
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.LensPosition
import io.fotoapparat.parameter.Resolution

/** Picks one of the values that the camera supports, or null when none fits. */
typealias Selector<T> = Iterable<T>.() -> T?

private fun <T> single(value: T): Selector<T> = { firstOrNull { it == value } }

fun <T> firstAvailable(vararg selectors: Selector<T>): Selector<T> =
    { selectors.asSequence().mapNotNull { it(this) }.firstOrNull() }

fun back(): Selector<LensPosition> = single(LensPosition.Back)
fun front(): Selector<LensPosition> = single(LensPosition.Front)

fun off(): Selector<Flash> = single(Flash.Off)
fun on(): Selector<Flash> = single(Flash.On)

fun continuousFocusPicture(): Selector<FocusMode> = single(FocusMode.ContinuousFocusPicture)
fun autoFocus(): Selector<FocusMode> = single(FocusMode.Auto)
fun fixed(): Selector<FocusMode> = single(FocusMode.Fixed)

fun auto(): Selector<AntiBandingMode> = single(AntiBandingMode.Auto)
fun hz50(): Selector<AntiBandingMode> = single(AntiBandingMode.HZ50)
fun hz60(): Selector<AntiBandingMode> = single(AntiBandingMode.HZ60)
fun none(): Selector<AntiBandingMode> = single(AntiBandingMode.None)

fun manualJpegQuality(quality: Int): Selector<Int> = { quality.takeIf { contains(it) } }

fun lowestSensorSensitivity(): Selector<Int> = { minOrNull() }

fun highestFps(): Selector<FpsRange> = { maxByOrNull { it.max } }

fun highestResolution(): Selector<Resolution> = { maxByOrNull { it.area } }
