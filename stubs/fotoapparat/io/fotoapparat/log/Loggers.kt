/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat.log

import android.content.Context
import android.util.Log
import java.io.File

fun interface Logger {
    fun log(message: String)
}

fun logcat(): Logger = Logger { Log.d("Fotoapparat", it) }

/** Appends each line to fotoapparat.log in the app's cache folder. */
fun fileLogger(context: Context): Logger = Logger { File(context.cacheDir, "fotoapparat.log").appendText(it + "\n") }

fun loggers(vararg loggers: Logger): Logger = Logger { message -> loggers.forEach { it.log(message) } }
