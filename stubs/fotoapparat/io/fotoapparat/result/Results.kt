/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat.result

import android.graphics.Bitmap
import io.fotoapparat.parameter.Resolution
import java.io.File

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

interface WhenDoneListener<in T> {
    fun whenDone(it: T?)
}

/** The outcome of a camera operation; the work runs when a listener asks for it. */
class PendingResult<T>(private val work: () -> T) {
    fun whenDone(listener: WhenDoneListener<T>) = listener.whenDone(runCatching(work).getOrNull())
    fun await(): T = work()
}

/** A taken picture: its bitmap, stored as JPEG at [jpegQuality]. */
class PhotoResult(private val bitmap: Bitmap, private val jpegQuality: Int, private val rotationDegrees: Int = 0) {

    fun toBitmap(sizeTransformer: (Resolution) -> Resolution = { it }): PendingResult<BitmapPhoto> = PendingResult {
        val size = sizeTransformer(Resolution(bitmap.width, bitmap.height))
        BitmapPhoto(Bitmap.createScaledBitmap(bitmap, size.width.coerceAtLeast(1), size.height.coerceAtLeast(1), true), rotationDegrees)
    }

    fun saveToFile(file: File): PendingResult<Unit> = PendingResult {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, it) }
        Unit
    }.also { it.await() }
}
