package ru.mivitra.shared.android.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view, as it is laid out now, into a new bitmap of its size.
 */
class ScreenshotManager {
    fun getScreenshot(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
