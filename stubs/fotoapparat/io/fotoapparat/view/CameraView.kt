/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat), which no registry here serves.
 * Only the members the camera module calls are here; the "device" is the CameraView itself.
 */
package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import io.fotoapparat.parameter.ScaleType

/** Where the preview is drawn, and what a picture is taken of. */
interface CameraRenderer {
    fun setScaleType(scaleType: ScaleType)
    fun captureFrame(): Bitmap
}

/** The preview: a dark frame while the camera runs. A picture is what the view shows. */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CameraRenderer {

    var scaleType: ScaleType = ScaleType.CenterCrop
        private set

    init {
        setBackgroundColor(Color.DKGRAY)
    }

    override fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    override fun captureFrame(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
